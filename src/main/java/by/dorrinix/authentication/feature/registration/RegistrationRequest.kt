/*
 * Submits the registration form and publishes its progress on registrationEventFlow, which
 * AuthStateObserver collects. It emits Empty first, then a Success for each user that submitLogin
 * emits, or a Failure from the error handed to the handleErrors action.
 */
package by.dorrinix.authentication.feature.registration

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.NetworkFlows
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun RegistrationRequest(
    viewModel: RegistrationViewModel,
    email: String,
    password: String,
    repeatPassword: String
) {

    viewModel.registrationEventFlow.emit(
        Empty()
    )

    // launchIn returns immediately, and results arrive later in viewModelScope, which cancels the
    // request when the view model is cleared.
    NetworkFlows
        .handleErrors(
            flow = viewModel.interactor.submitLogin(
                email = email,
                password = password,
                repeatPassword = repeatPassword
            )
                .onEach { user ->
                    RegistrationSuccessCollector(
                        viewModel = viewModel,
                        user = user
                    )
                },
            action = { error ->
                RegistrationErrorCollector(
                    viewModel = viewModel,
                    error = error
                )
            }
        )
        .launchIn(viewModel.viewModelScope)

}
