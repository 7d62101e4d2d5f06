/*
 * Resolves RegistrationViewModel through Koin against the activity's own ViewModelStore, so later
 * calls get the instance already held in that store while the store lives.
 */
package by.dorrinix.authentication.feature.registration

import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

// ViewModel provider for this activity
@OptIn(KoinInternalApi::class)
internal class RegistrationViewModelProvider(
    private val activity: OnlinerRegistrationActivity
) : () -> RegistrationViewModel {
    override fun invoke(): RegistrationViewModel {
        // This is always null, so the creation extras fall back to the activity's
        // defaultViewModelCreationExtras.
        val extrasProducer: (() -> CreationExtras)? = null
        val store = activity.viewModelStore
        return resolveViewModel(
            RegistrationViewModel::class,
            store,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null
        )
    }
}
