/*
 * Collects the view model's loading flow into a kind-1 ActivityFlowCollector, so a true value
 * hides the keyboard and shows the max-tries text.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import kotlinx.coroutines.CoroutineScope

class SupportStateObserver(private val activity: TwoFactorAuthActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.loading
            .collect(ActivityFlowCollector(activity, 1))
    }
}
