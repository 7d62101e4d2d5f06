/*
 * Function object that resolves SocialViewModel through Koin in the given activity's
 * ViewModelStore, so calls sharing that store get one instance; unlike the AuthViewModel provider
 * it accepts any ComponentActivity.
 */
package by.dorrinix.authentication.feature.social

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

/**
 * Creates instances of [SocialViewModel].
 */
@OptIn(KoinInternalApi::class)
internal class SocialViewModelProvider(
    private val activity: ComponentActivity,
) : () -> SocialViewModel {

    override fun invoke(): SocialViewModel = resolveViewModel(
        vmClass = SocialViewModel::class,
        viewModelStore = activity.viewModelStore,
        key = null,
        extras = activity.defaultViewModelCreationExtras,
        qualifier = null,
        scope = activity.getKoinScope(),
        parameters = null,
    )
}
