/*
 * Suspending callback that collects the SocialViewModel's event flow only while the activity is at
 * least STARTED, passing each event to a SignInEventCollector built for the activity.
 */
package by.dorrinix.authentication.feature.social

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects authentication state from view model.
 */
internal class AuthStateCollector(
    private val activity: AbstractSocialAuthenticationActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The cast throws ClassCastException if the activity's view model is not a SocialViewModel.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModel.value as SocialViewModel).eventFlow
            .asSharedFlow()
            .flowWithLifecycle(activity.lifecycle)
            .collect(SignInEventCollector(activity, 6))
    }
}
