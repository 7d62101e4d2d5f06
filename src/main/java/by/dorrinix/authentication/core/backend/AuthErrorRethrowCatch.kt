/*
 * Rethrows a throwable as the error AuthBackend.mapHttpError maps it to.
 */
package by.dorrinix.authentication.core.backend

context(backend: AuthBackend)
public fun Throwable.authErrorRethrowCatch(): Nothing = throw AuthBackend.mapHttpError(backend, this)
