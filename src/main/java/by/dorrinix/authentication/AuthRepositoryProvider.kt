/*
 * Supplies the AuthBackend by resolving it from the given component's Koin container on each call.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.backend.AuthBackend
import org.koin.core.component.KoinComponent

internal class AuthRepositoryProvider(
    private val scope: KoinComponent
) : () -> AuthBackend {
    override fun invoke(): AuthBackend {
        return scope.getKoin().get()
    }
}
