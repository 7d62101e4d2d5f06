package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.RefreshTokenBody
import app.rules.HttpMethod
import by.dorrinix.authentication.core.entity.UserCredentials
import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Refreshes the access token with the refresh token, on ioContext.
 */
fun AuthBackend.refreshToken(refreshToken: String): Flow<UserRefreshCredentials> =
    flow { emit(getUserApi().refreshTokenNew(RefreshTokenBody(refreshToken))) }.flowOn(ioContext)

/**
 * Logs the access token out (POST /logout) and emits the backend's response.
 */
fun AuthBackend.logout(accessToken: String): Flow<Any?> = flow(LogoutCoroutine(this, accessToken))

/**
 * Registers the social session under the given e-mail (POST /social/register) and emits the
 * credentials, on ioContext.
 */
fun AuthBackend.signIn(sessionId: String, email: String?): Flow<UserCredentials> =
    flow<Any?> { SocialRegisterFlow(this@signIn, sessionId, email ?: "").invoke(this) }
        .catch { RegisterErrorMapper(this@signIn).invoke(this, it) }
        .map { it as UserCredentials }
        .flowOn(ioContext)

/**
 * Sets the new password by the link's path and key and emits the credentials, on ioContext. Its
 * errors map as the two-factor ones, so a guard's 428 reaches the screen as RetryRequestException.
 */
fun AuthBackend.signUp(path: String?, key: String?, password: String?, repeatPassword: String): Flow<UserCredentials> =
    flow<Any?> { ConfirmResetPasswordFlow(this@signUp, path ?: "", key ?: "", password ?: "", repeatPassword).invoke(this) }
        .catch { MappedErrorFlowA<Any?>(this@signUp).invoke(this, it) }
        .map { it as UserCredentials }
        .flowOn(ioContext)

/**
 * Sends the two-factor code to the URL the backend named, with its method, and emits the
 * credentials, on ioContext.
 */
fun AuthBackend.signInWithProvider(urlMethod: HttpMethod, body: String?, url: String, safeCode: String?): Flow<UserCredentials> =
    flow<Any?> { with(this@signInWithProvider) { twoAuthCodeFlow(urlMethod, body, url, safeCode ?: "") } }
        .catch { MappedErrorFlowC<Any?>(this@signInWithProvider).invoke(this, it) }
        .map { it as UserCredentials }
        .flowOn(ioContext)
