/*
 * Signs in through an external provider and hands each returned credentials value to
 * CredentialsLookupLambda, which loads the matching user.
 */
package by.dorrinix.authentication.core.interactor

import by.dorrinix.authentication.core.backend.AuthBackend
import by.dorrinix.authentication.core.backend.signInWithProvider
import by.dorrinix.authentication.core.entity.UserCredentials

import java.net.URLEncoder

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

import app.rules.HttpMethod

class ExternalLoginInteractor(
    val backend: AuthBackend,
) {

    suspend fun loginWithProvider(
        token: String,
        tokenType: HttpMethod,
        email: String?,
        privacyUuid: String?,
    ): Flow<Any?> {
        // Only a non-empty UUID is URL-encoded as UTF-8; null and empty values pass through
        // unchanged, e.g. "a b" becomes "a+b".
        val encodedPrivacyUuid =
            if (privacyUuid != null && privacyUuid.isNotEmpty()) URLEncoder.encode(privacyUuid, "UTF-8") else privacyUuid
        val credentialsFlow = backend.signInWithProvider(
            tokenType,
            email,
            token,
            encodedPrivacyUuid
        )
        // flatMapLatest cancels the user lookup for earlier credentials when new ones arrive.
        return credentialsFlow.flatMapLatest(
            { credentials: UserCredentials -> CredentialsLookupLambda(this).invoke(credentials) }
        )
    }
}
