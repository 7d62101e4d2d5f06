/*
 * Gets an AuthBackend from the component's Koin container on every call, with no qualifier and no
 * parameters, so it can stand in wherever a () -> AuthBackend is expected.
 */
package by.dorrinix.authentication.core.backend.interceptor

import by.dorrinix.authentication.core.backend.AuthBackend
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BackendClientProvider(private val component: KoinComponent) : Function0<AuthBackend> {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): AuthBackend {
        val koin: Koin = component.getKoin()
        return koin.get(qualifier, parameters)
    }
}
