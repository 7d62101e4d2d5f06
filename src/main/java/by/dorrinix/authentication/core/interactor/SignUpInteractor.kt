package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.LinkSocialCoroutine
import by.dorrinix.authentication.core.backend.MappedErrorFlowA
import by.dorrinix.authentication.core.entity.UserCredentials
import flowutils.FlowUtils
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.r_2
import kotlinx.coroutines.flow.v0_2

class SignUpInteractor(
    val repository: AuthBackend
) {

    /**
     * The access token from the credentials created here is used to fetch the user. Failures go
     * through MappedErrorFlowA, and repository.ioContext is passed in as well.
     */
    suspend fun signUp(
        email: String,
        password: String,
        name: String
    ) = k_2.j(
            r_2(
                FlowUtils.wrap(v0_2(LinkSocialCoroutine(repository, email, password, name, null))),
                MappedErrorFlowA(repository, null)
            ),
            repository.ioContext
        ).flatMapLatest(
        { credentials: UserCredentials ->
            MappedFlow(repository.fetchFlow(credentials.accessToken), credentials, 4)
        }
    )
}
