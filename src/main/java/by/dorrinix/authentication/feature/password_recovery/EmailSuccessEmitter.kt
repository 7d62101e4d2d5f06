/*
 * Wraps the string in a String-typed Success and emits it on the verification flow.
 */
package by.dorrinix.authentication.feature.password_recovery

import by.dorrinix.core.network.Success

class EmailSuccessEmitter(
    private val viewModel: PasswordRecoveryViewModel
) : suspend (String) -> Unit {

    override suspend fun invoke(email: String) {
        viewModel.passwordVerificationEventFlow.emit(Success(String::class.java, email))
    }
}
