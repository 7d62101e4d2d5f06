/*
 * Reports a failed network call as a ResetPasswordEntity Failure on resendEventFlow, which the
 * activity collects.
 */
package by.dorrinix.authentication.feature.confirm_email

import by.dorrinix.core.network.Failure
import app.pairs.ResetPasswordEntity

internal suspend fun ConfirmEmailViewModel.handleNetworkError(throwable: Throwable) {
    resendEventFlow.emit(Failure(throwable, ResetPasswordEntity::class.java))
}
