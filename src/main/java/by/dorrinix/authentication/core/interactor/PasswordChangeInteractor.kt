package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LoginCoroutine
import by.dorrinix.authentication.core.backend.MappedErrorFlowC
import by.dorrinix.authentication.core.entity.UserCredentials
import flowutils.FlowUtils
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.r_2
import kotlinx.coroutines.flow.v0_2

class PasswordChangeInteractor(val repository: AuthBackend) {
    /**
     * The old and new passwords are passed to LoginCoroutine by position, so swapping them changes
     * the request. The resulting access token then fetches the user.
     */
    suspend fun changePassword(oldPassword: String, newPassword: String) =
        k_2.j(
                r_2(
                    FlowUtils.wrap(v0_2(LoginCoroutine(repository, oldPassword, newPassword, null))),
                    MappedErrorFlowC(repository, null)
                ),
                repository.ioContext
            ).flatMapLatest(
            { credentials: UserCredentials ->
                MappedFlow(repository.fetchFlow(credentials.accessToken), credentials, 2)
            }
    )
}
