/*
 * Throws whatever AuthBackend.mapTwoAuthError maps this throwable to, and never returns.
 */
package by.dorrinix.authentication.core.backend

context(backend: AuthBackend)
public fun Throwable.genericErrorMappingCatch(): Nothing = throw AuthBackend.mapTwoAuthError(backend, this)
