package by.dorrinix.authentication.core.interactor

import androidx.datastore.core.b0_2
import app.pairs.AuthEntity
import app.pairs.OnlinerAuthEntity
import by.dorrinix.authentication.FlowMapper
import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.GenericErrorMappingCatch
import by.dorrinix.authentication.core.backend.SocialNetworkLoginFlow
import by.dorrinix.authentication.core.entity.UserSocialCredentials
import flowutils.FlowUtils
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.r_2
import kotlinx.coroutines.flow.v0_2
import social.AuthSource

class SocialSignInInteractor(
    val repository: AuthBackend
) {

    /**
     * The social network's id and token are exchanged for credentials. Errors go through
     * GenericErrorMappingCatch.
     */
    suspend fun signInWithSocial(
        authSource: AuthSource,
        socialId: String,
        socialToken: String
    ) = k_2.j(
            r_2(
                FlowUtils.wrap(v0_2(SocialNetworkLoginFlow(repository, authSource, socialId, socialToken, null))),
                GenericErrorMappingCatch(repository, null)
            ),
            repository.ioContext
        ).flatMapLatest(
        { credentials: UserSocialCredentials ->
            // With both tokens present the user is loaded; otherwise the social profile data is passed on
            credentials.takeIf { it.accessToken2.isNotEmpty() && it.sessionId.isNotEmpty() }
                ?.let {
                    // If either token is empty, this fetch is skipped even when the other one is
                    // set.
                    FlowMapper(repository.fetchFlow(it.accessToken2), credentials, 1)
                } ?: run {
                    val authToken = credentials.authToken
                    val onlinerUser = credentials.onlinerUser
                    val socialUser = credentials.socialUser
                    // A missing socialUser or an existing onlinerUser yields OnlinerAuthEntity,
                    // which may hold null for either. AuthEntity is built only with a non-null
                    // socialUser and no onlinerUser.
                    if (socialUser == null || onlinerUser != null) {
                        b0_2(OnlinerAuthEntity(authToken, onlinerUser, socialUser, authSource), 16)
                    } else {
                        b0_2(AuthEntity(authToken, socialUser, authSource), 16)
                    }
                }
        }
    )
}
