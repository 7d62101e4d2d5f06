/*
 * Reports a successful network call by emitting a ResetPasswordEntity Success on resendEventFlow.
 */
package by.dorrinix.authentication.feature.confirm_email

import by.dorrinix.core.network.Success
import app.pairs.ResetPasswordEntity

internal suspend fun ConfirmEmailViewModel.processNetworkResult(content: ResetPasswordEntity) {
    resendEventFlow.emit(Success(ResetPasswordEntity::class.java, content))
}
