/*
 * Builds the CaptchaViewModel on demand through Koin, using the activity's ViewModelStore, its
 * default creation extras and the Koin scope that MiscUtils returns.
 */
package by.dorrinix.authentication.feature.captcha

import androidx.activity.ComponentActivity
import app.util.MiscUtils
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ViewModelLazyInitializer(private val activity: ComponentActivity) : () -> CaptchaViewModel {

    override fun invoke(): CaptchaViewModel {
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = MiscUtils.getKoinScope(activity)

        val modelClass = CaptchaViewModel::class
        // With a null key, qualifier and parameters, a model already in the store is reused.
        val result = resolveViewModel(modelClass, store, null, extras, null, scope, null)
        return result
    }
}
