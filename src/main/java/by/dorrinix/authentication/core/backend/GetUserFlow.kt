package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one user response; accessToken "abc" becomes "Bearer abc".
 */
context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.getUserFlow(
    accessToken: String
) {
    emit(backend.userApi.getUser("Bearer %s".format(accessToken)))
}
