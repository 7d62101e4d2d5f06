/*
 * Builds, without collecting, the logout flow for a token; a handler built from the API catches
 * its errors, and upstream work runs on the API's IO context.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.backend.ValidationErrorFlowA
import by.dorrinix.authentication.core.backend.logout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class TokenRequestCoroutine(private val manager: AccountSessionManager) {
    suspend operator fun invoke(token: String): Flow<Any?> {
        return manager.authApi.value.logout(token)
            .catch(ValidationErrorFlowA(manager.authApi.value))
            .flowOn(manager.authApi.value.ioContext)
    }
}
