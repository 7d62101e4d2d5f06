/*
 * Throws whatever AuthBackend.mapTwoAuthError builds from this backend and the error.
 */
package by.dorrinix.authentication.core.backend

internal class ErrorMappingHandler(private val backend: AuthBackend) {

    fun mapTwoAuthError(error: Throwable): Nothing {
        throw AuthBackend.mapTwoAuthError(backend, error)
    }
}
