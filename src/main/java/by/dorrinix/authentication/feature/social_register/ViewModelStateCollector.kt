/*
 * Collects the view model's events only while the activity's lifecycle is at least started,
 * passing each event to SignInEventCollector. asSharedFlow makes the collector read-only.
 */
package by.dorrinix.authentication.feature.social_register

import by.dorrinix.authentication.feature.social.SignInEventCollector
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.asSharedFlow

internal class ViewModelStateCollector(private val activity: SocialRegisterActivity) {

    suspend operator fun invoke() {
        activity.viewModel.eventFlow
            .asSharedFlow()
            .flowWithLifecycle(activity.lifecycle)
            .collect(SignInEventCollector(activity, 10))
    }

}
