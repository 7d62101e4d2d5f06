/*
 * Throws the error AuthBackend.mapTwoAuthError builds from this throwable, and never returns.
 */
package by.dorrinix.authentication.core.backend

context(backend: AuthBackend)
public fun Throwable.genericErrorRethrowCatch(): Nothing = throw AuthBackend.mapTwoAuthError(backend, this)
