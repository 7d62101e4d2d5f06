package by.dorrinix.advert.account

import by.dorrinix.authentication.OnlinerAccountManager
import component.DependencyComponent
import qualifier.DependencyQualifier
import scopes.ScopeRegistry

/**
 * Provider that resolves OnlinerAccountManager again on each call.
 */
class AuthenticationProviderLambda(private val inject: DependencyComponent) : () -> Any? {

    /**
     * Both stay null, so resolution uses the unqualified definition with no parameters.
     */
    private val qualifier: DependencyQualifier? = null

    private val parameters: (() -> Any)? = null

    // Resolves the account manager from the root scope
    override fun invoke(): Any? =
            (inject.getContainer().scopeRegistry as ScopeRegistry).rootScope.resolve(parameters, OnlinerAccountManager::class, qualifier)
}
