/*
 * Collects the view model's events into the activity's progressObserver, a SignInEventCollector,
 * and suspends until that collection ends or is cancelled.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import kotlinx.coroutines.CoroutineScope

class ProgressStateObserver(private val activity: TwoFactorAuthActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.events.collect(activity.progressObserver)
    }
}
