/*
 * Fetches the AuthenticationManager from the Koin container of the given component on every call,
 * passing a qualifier and parameters that are both always null.
 */
package by.dorrinix.chat.feature.messaging

import by.dorrinix.authentication.AuthenticationManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthenticationInjector(private val scope: KoinComponent) : () -> AuthenticationManager {

    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): AuthenticationManager {
        return scope.getKoin().get(AuthenticationManager::class, qualifier, parameters)
    }
}
