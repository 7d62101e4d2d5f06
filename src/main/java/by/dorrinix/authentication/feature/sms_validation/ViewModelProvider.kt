/*
 * Resolves SmsValidationViewModel through Koin using the activity's view-model store, default
 * creation extras and Koin scope, so repeated calls against the same store return the stored
 * instance.
 */
package by.dorrinix.authentication.feature.sms_validation

import androidx.activity.ComponentActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ViewModelProvider(private val activity: ComponentActivity) : () -> SmsValidationViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SmsValidationViewModel {
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // A null key, qualifier and parameters select the unqualified definition under its default
        // key.
        return resolveViewModel(
            SmsValidationViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null
        )
    }
}
