/*
 * Forwards any error to the recovery view model's verification flow as a String-typed Failure.
 */
package by.dorrinix.authentication.feature.password_recovery

import by.dorrinix.core.network.Failure

class EmailErrorEmitter(
    private val viewModel: PasswordRecoveryViewModel
) : suspend (Throwable) -> Unit {

    override suspend fun invoke(error: Throwable) {
        viewModel.passwordVerificationEventFlow.emit(Failure(error, String::class.java))
    }
}
