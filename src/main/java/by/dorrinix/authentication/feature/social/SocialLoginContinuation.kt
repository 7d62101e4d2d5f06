/*
 * Runs a social sign-in as a suspend function value. invoke first emits Empty on the view model's
 * event flow to signal loading, then builds the sign-in flow. Each emission goes to a
 * NetworkEventCollector, and NetworkFlows.handleErrors hands errors to an ErrorEventCollector.
 */
package by.dorrinix.authentication.feature.social

import androidx.lifecycle.viewModelScope
import social.AuthSource
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SocialLoginContinuation constructor(
    private val viewModel: SocialViewModel,
    private val socialType: AuthSource,
    private val socialNetworkToken: String,
    private val authCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Loading state goes out before the sign-in request starts
        viewModel.eventFlow.emit(Empty())
        // launchIn returns at once, so invoke ends as soon as collection starts rather than when
        // sign-in completes, and the collection lives as long as viewModelScope.
        NetworkFlows.handleErrors(
            flow = viewModel.interactor.signInWithSocial(
                socialType = socialType,
                socialNetworkToken = socialNetworkToken,
                authCode = authCode,
            )
                .onEach(NetworkEventCollector(viewModel)),
            action = ErrorEventCollector(viewModel),
        )
            .launchIn(viewModel.viewModelScope)
    }
}
