/*
 * Gets the TwoFactorAuthViewModel from Koin through the activity's own ViewModelStore and creation
 * extras, so the activity gets back the instance already held in that store.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import org.koin.core.annotation.KoinInternalApi
import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * The opt-in allows the Koin members marked KoinInternalApi that are called below.
 */
@OptIn(KoinInternalApi::class)
fun ResolveViewModel(owner: ComponentActivity): TwoFactorAuthViewModel {
  return resolveViewModel(
    vmClass = TwoFactorAuthViewModel::class,
    viewModelStore = owner.viewModelStore,
    extras = owner.defaultViewModelCreationExtras,
    scope = owner.getKoinScope()
  )
}
