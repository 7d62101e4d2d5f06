/*
 * Starts the sign-up request that links an email to a social session. invoke first clears the
 * screen state with an Empty event, then builds the interactor's sign-up flow, notifies listeners
 * on each linked result, and routes errors to LinkEmailErrorLambda.
 */
package by.dorrinix.authentication.feature.social_link_email

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Empty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LinkEmailFlowLambda(
    private val viewModel: SocialLinkEmailViewModel,
    private val sessionId: String,
    private val password: String,
    private val email: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(Empty())

        val flow = viewModel.interactor.signUp(sessionId, password, email)
            .onEach(NotifyListenersOnLinked(viewModel))
        // The flow is launched in the view model's own scope, not in the scope argument, so invoke
        // returns at once and the request runs as long as the view model does.
        NetworkFlows.handleErrors(LinkEmailErrorLambda(viewModel), flow)
            .launchIn(viewModel.viewModelScope)
    }

}
