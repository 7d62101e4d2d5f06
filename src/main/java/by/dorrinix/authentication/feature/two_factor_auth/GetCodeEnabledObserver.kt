/*
 * Collects the view model's inputEnabled flow into a kind-0 ActivityFlowCollector, so each value
 * toggles whether getCode is enabled.
 */
package by.dorrinix.authentication.feature.two_factor_auth

import kotlinx.coroutines.CoroutineScope

class GetCodeEnabledObserver(private val activity: TwoFactorAuthActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.inputEnabled
            .collect(ActivityFlowCollector(activity, 0))
    }
}
