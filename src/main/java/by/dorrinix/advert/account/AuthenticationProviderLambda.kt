/*
 * A no-argument function that looks up the OnlinerAccountManager definition in the Koin root scope
 * of the given component. It does a fresh registry lookup on each call.
 */
package by.dorrinix.advert.account

import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.Qualifier

class AuthenticationProviderLambda(private val inject: KoinComponent) : () -> Any? {

    /**
     * Always null, so the lookup takes the unqualified definition with no parameters.
     */
    private val qualifier: Qualifier? = null

    private val parameters: (() -> Any)? = null

    // Resolves the account manager from the root scope
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? =
            inject.getKoin().scopeRegistry.rootScope.get<OnlinerAccountManager>(OnlinerAccountManager::class, qualifier, parameters as org.koin.core.parameter.ParametersDefinition?)
}
