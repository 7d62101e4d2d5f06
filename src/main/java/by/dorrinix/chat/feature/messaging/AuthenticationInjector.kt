package by.dorrinix.chat.feature.messaging

import by.dorrinix.authentication.AuthenticationManager
import injection.InjectionComponent
import qualifier.Qualifier

class AuthenticationInjector(private val scope: InjectionComponent) : () -> AuthenticationManager {

    private val qualifier: Qualifier? = null
    private val parameters: (() -> Any)? = null

    override fun invoke(): AuthenticationManager {
        // Fetches AuthenticationManager from the root scope on each call, with no qualifier and no
        // parameters.
        return scope.getInjector().scopes.rootScope.get(parameters, AuthenticationManager::class, qualifier)
    }
}
