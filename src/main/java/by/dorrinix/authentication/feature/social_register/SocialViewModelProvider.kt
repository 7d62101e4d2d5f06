/*
 * Supplies the register view model to the activity's lazy delegate, resolving it through Koin from
 * the activity's view-model store, creation extras and a Koin scope taken from MiscUtils. Because
 * the store is the activity's, repeated resolutions return the same instance.
 */
package by.dorrinix.authentication.feature.social_register

import androidx.activity.ComponentActivity
import app.util.MiscUtils
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

internal class SocialViewModelProvider(private val activity: ComponentActivity) :
    Function0<SocialRegisterViewModel> {

    @OptIn(KoinInternalApi::class)
    override fun invoke() = resolveViewModel(
        SocialRegisterViewModel::class,
        activity.viewModelStore,
        null,
        activity.defaultViewModelCreationExtras,
        null,
        MiscUtils.getKoinScope(activity),
        null
    )

}
