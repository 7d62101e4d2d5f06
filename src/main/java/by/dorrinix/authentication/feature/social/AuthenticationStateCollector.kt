/*
 * Suspending callback that collects the activity's view-model events only while its lifecycle is
 * at least STARTED, handing each to a SignInEventCollector.
 */
package by.dorrinix.authentication.feature.social

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects authentication state from view model.
 */
internal class AuthenticationStateCollector(
    private val activity: BaseAuthenticationActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collection is cancelled whenever the lifecycle drops below STARTED and restarts on
        // return, so events emitted meanwhile are missed unless the flow replays them.
        activity.activityLazy.value.events
            .asSharedFlow()
            .flowWithLifecycle(activity.lifecycle)
            .collect(SignInEventCollector(activity, 7))
    }
}
