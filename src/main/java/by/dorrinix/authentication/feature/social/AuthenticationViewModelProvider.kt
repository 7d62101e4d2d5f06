/*
 * Function object that obtains AuthViewModel through Koin in the activity's ViewModelStore, so
 * repeated calls against that store return the existing instance instead of building another.
 */
package by.dorrinix.authentication.feature.social

import by.dorrinix.authentication.feature.authentication.AuthViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Creates instances of [AuthViewModel].
 */
@OptIn(KoinInternalApi::class)
internal class AuthenticationViewModelProvider(
    private val activity: OnlinerAuthenticationActivity,
) : () -> AuthViewModel {

    /**
     * Passes the activity's default creation extras and Koin scope, with no key, qualifier or
     * parameters, so only one AuthViewModel exists per store.
     */
    override fun invoke(): AuthViewModel = resolveViewModel(
        vmClass = AuthViewModel::class,
        viewModelStore = activity.viewModelStore,
        key = null,
        extras = activity.defaultViewModelCreationExtras,
        qualifier = null,
        scope = activity.getKoinScope(),
        parameters = null,
    )
}
