package by.dorrinix.authentication.core.backend

import by.dorrinix.authentication.core.backend.body.RefreshTokenBody
import by.dorrinix.authentication.core.entity.UserRefreshCredentials
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Refreshes the access token with the refresh token, on ioContext.
 */
fun AuthBackend.refreshToken(refreshToken: String): Flow<UserRefreshCredentials> =
    flow { emit(getUserApi().refreshTokenNew(RefreshTokenBody(refreshToken))) }.flowOn(ioContext)

/**
 * Logs the access token out (POST /logout) and emits the backend's response.
 */
fun AuthBackend.logout(accessToken: String): Flow<Any?> = flow(LogoutCoroutine(this, accessToken))
