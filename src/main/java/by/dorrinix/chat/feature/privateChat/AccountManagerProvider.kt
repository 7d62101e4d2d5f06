/*
 * Fetches an OnlinerAccountManager from the given component's Koin container each time it is
 * invoked.
 */
package by.dorrinix.chat.feature.privateChat

import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountManagerProvider(
    private val inject: KoinComponent
) : () -> OnlinerAccountManager {
    /**
     * Both stay null, so Koin resolves the manager by type alone, with no qualifier or parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): OnlinerAccountManager {
        return inject.getKoin().get(qualifier, parameters)
    }
}
