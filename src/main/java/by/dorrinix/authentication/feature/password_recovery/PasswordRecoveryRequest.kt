/*
 * Runs a password recovery request for an email and reports it on the view model's
 * passwordVerificationEventFlow. It emits an Empty event first, then a Success for each item that
 * validateToken emits, or a Failure built from the error that NetworkFlows.handleErrors passes to
 * its action.
 */
package by.dorrinix.authentication.feature.password_recovery

import androidx.lifecycle.viewModelScope
import by.dorrinix.core.network.Empty
import by.dorrinix.core.network.Failure
import by.dorrinix.core.network.NetworkFlows
import by.dorrinix.core.network.Success
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun PasswordRecoveryRequest(
    viewModel: PasswordRecoveryViewModel,
    email: String
) {

    viewModel.passwordVerificationEventFlow.emit(
        Empty()
    )

    // launchIn starts collection in viewModelScope and returns at once, so this function returns
    // before any result arrives.
    NetworkFlows
        .handleErrors(
            flow = viewModel.interactor.validateToken(email)
                .onEach { success ->
                    viewModel.passwordVerificationEventFlow.emit(
                        Success(
                            Unit::class.java,
                            success
                        )
                    )
                },
            action = { error ->
                viewModel.passwordVerificationEventFlow.emit(
                    Failure(
                        error,
                        Unit::class.java
                    )
                )
            }
        )
        .launchIn(viewModel.viewModelScope)

}
