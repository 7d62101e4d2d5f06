/*
 * Runs phone verification requests once per item of the account manager's user flow. Each item
 * feeds a backend request whose errors go to a handler and which runs on the backend's IO context.
 * requestPhoneCode passes the raw results through, while verifySmsCode reduces each response to
 * whether it succeeded.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.SuccessfulResponseFilter
import by.dorrinix.authentication.core.backend.authErrorRethrowCatch
import by.dorrinix.authentication.core.backend.confirmSmsCodeFlow
import by.dorrinix.authentication.core.backend.MappedErrorFlowB
import by.dorrinix.authentication.core.backend.phoneValidationFlow
import retrofit2.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhoneVerificationInteractor(val backend: AuthBackend, val credentialStore: OnlinerAccountManager) {
    suspend fun requestPhoneCode(phone: String): Flow<*> {
        // flatMapConcat finishes each inner request flow before starting the next, so several user
        // items produce sequential requests in their original order.
        return credentialStore.createUserFlow().flatMapConcat {
            flow<Any?> { with(backend) { phoneValidationFlow(it, phone) } }
                .catch { error -> with(backend) { error.authErrorRethrowCatch() } }
                .flowOn(backend.ioContext)
        }
    }

    suspend fun verifySmsCode(smsCode: String, id: String): Flow<Boolean> = credentialStore.createUserFlow()
        .flatMapConcat {
            flow<Any?> {
                val filter = SuccessfulResponseFilter(this)
                // Each item of the inner request flow is cast to Response and handed to the
                // filter, which writes into this outer flow's collector.
                flow<Any?> { with(backend) { confirmSmsCodeFlow(id, it, smsCode) } }.collect { filter.emit(it as Response<*>) }
            }
                .catch { error -> MappedErrorFlowB<Any?>(backend).invoke(this, error) }
                .flowOn(backend.ioContext)
        }
        .let { responses -> flow { responses.collect { ResponseSuccessMapper(this).emit(it as Response<*>) } } }
}
