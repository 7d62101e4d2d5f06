/*
 * Resolves the AuthBackend from the root Koin scope each time it is invoked, reaching Koin through
 * the KoinComponent it is given.
 */
package by.dorrinix.authentication.core.account

import by.dorrinix.authentication.core.backend.AuthBackend
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BackendServiceProvider(private val component: KoinComponent) : () -> Any {

    /**
     * Stays null, so the lookup takes the AuthBackend definition that has no qualifier.
     */
    private val qualifier: Qualifier? = null

    /**
     * Stays null, so the definition is resolved with no injection parameters.
     */
    private val parameters: ParametersDefinition? = null

    // Resolves the backend from the root Koin scope
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any =
        component.getKoin().scopeRegistry.rootScope.get(AuthBackend::class, qualifier, parameters)
}
