package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LoginErrorMapper
import by.dorrinix.authentication.core.backend.ResetPasswordCoroutine
import flowutils.FlowUtils
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.r_2
import kotlinx.coroutines.flow.v0_2

class TokenValidationInteractor(
    val repository: AuthBackend
) {

    /**
     * The backend result is discarded and the input token is emitted in its place, once per
     * upstream emission, so callers get back the token they validated.
     */
    suspend fun validateToken(token: String) =
        k_2.j(
            r_2(
                FlowUtils.wrap(v0_2(ResetPasswordCoroutine(repository, token, null))),
                LoginErrorMapper(repository, null)
            ),
            repository.ioContext
        )
            .map { token }
}
