/*
 * Fetches the user for an access token from backend.userApi and emits the result, and wraps that
 * call as a suspend block over a collector.
 */
package by.dorrinix.authentication.core.backend

import kotlinx.coroutines.flow.FlowCollector

context(backend: AuthBackend)
public suspend fun FlowCollector<Any?>.getUserFlow(
    accessToken: String
) {
    emit(backend.userApi.getUser("Bearer %s".format(accessToken)))
}

/** The user request as the block that AuthBackend.fetchFlow runs. */
internal class GetUserFlow(
    private val backend: AuthBackend,
    private val accessToken: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * with(backend) supplies the context parameter that getUserFlow requires.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = with(backend) { collector.getUserFlow(accessToken) }
}
