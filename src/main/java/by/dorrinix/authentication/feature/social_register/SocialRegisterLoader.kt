/*
 * Starts a social-account login for a known session and email. It first emits Empty on the view
 * model's eventFlow, then launches interactor.login, passing each value to a SocialEventCollector
 * and giving SocialRegisterErrorHandler as the error handler.
 */
package by.dorrinix.authentication.feature.social_register

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.handleErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import social.AuthSource

class SocialRegisterLoader(
    private val viewModel: SocialRegisterViewModel,
    private val sessionId: String,
    private val email: String,
    private val socialType: AuthSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.emit(Empty())
        viewModel.run {
            // The flow is launched in viewModelScope, not in the passed scope, so the view model's
            // lifetime bounds its collection.
            interactor.login(sessionId, email)
                .onEach(SocialEventCollector(this, socialType, email))
                .handleErrors(SocialRegisterErrorHandler(this))
                .launchIn(viewModelScope)
        }
    }
}
