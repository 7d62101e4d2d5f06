/*
 * Resolves OnlinerAccountManager from Koin's root scope on each invocation, so callers can hold
 * the lookup as a plain function.
 */
package by.dorrinix.authentication

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DependencyResolver(
    private val inject: KoinComponent
) : () -> OnlinerAccountManager {

    /**
     * Both stay null, so the unqualified definition is resolved without parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    @OptIn(KoinInternalApi::class)
    override fun invoke(): OnlinerAccountManager {
        return inject.getKoin().scopeRegistry.rootScope.get(
            OnlinerAccountManager::class,
            qualifier,
            parameters,
        )
    }
}
