package by.dorrinix.chat.fcm

import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent as DependencyComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier as DependencyQualifier

/**
 * Получает [OnlinerAccountManager] из корневой области зависимостей [component].
 */
class AuthClientResolver(private val component: DependencyComponent) : () -> OnlinerAccountManager {
    private val qualifier: DependencyQualifier? = null
    private val parameters: ParametersDefinition? = null

    /**
     * This resolves again on every call, by type alone, because qualifier and parameters are
     * always null.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): OnlinerAccountManager {
        return component.getKoin().scopeRegistry.rootScope.get(
            OnlinerAccountManager::class,
            qualifier,
            parameters,
        )
    }
}
