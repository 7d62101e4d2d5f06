package by.dorrinix.authentication.core.interactor

import androidx.datastore.core.b0_2
import by.dorrinix.authentication.AuthAccountManager
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.AuthErrorRethrowCatch
import by.dorrinix.authentication.core.backend.ConfirmSmsCodeFlow
import by.dorrinix.authentication.core.backend.MappedErrorFlowB
import by.dorrinix.authentication.core.backend.PhoneValidationFlow
import i1.b_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PhoneVerificationInteractor(val backend: AuthBackend, val credentialStore: AuthAccountManager) {
    suspend fun requestPhoneCode(phone: String): Flow<*> {
        // flatMapConcat starts one code request per emitted account, in order, each finishing
        // before the next begins. flowOn moves only the inner request and its catch onto
        // ioContext.
        return credentialStore.accountFlow().flatMapConcat {
            b_2.v(flow(PhoneValidationFlow(backend, it, phone, null)))
                .catch(AuthErrorRethrowCatch(backend, null))
                .flowOn(backend.ioContext)
        }
    }

    suspend fun verifySmsCode(smsCode: String, id: String): Flow<*> = b0_2(
        credentialStore.accountFlow()
            .flatMapConcat {
                b0_2(b_2.v(flow(ConfirmSmsCodeFlow(backend, id, it, smsCode, null))), 2)
                    .catch(MappedErrorFlowB(backend, null))
                    .flowOn(backend.ioContext)
            },
        3
    )
}
