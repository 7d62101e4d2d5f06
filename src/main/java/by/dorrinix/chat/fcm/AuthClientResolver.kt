package by.dorrinix.chat.fcm

import by.dorrinix.authentication.OnlinerAccountManager
import component.DependencyComponent
import qualifier.DependencyQualifier
import scope.ScopeHolder

/**
 * Получает [OnlinerAccountManager] из корневой области зависимостей [component].
 */
class AuthClientResolver(private val component: DependencyComponent) : () -> OnlinerAccountManager {
    private val qualifier: DependencyQualifier? = null
    private val parameters: (() -> Any)? = null

    /**
     * This resolves again on every call, by type alone, because qualifier and parameters are
     * always null. The cast throws if scopeHolder is not a ScopeHolder.
     */
    override fun invoke(): OnlinerAccountManager {
        return (component.getContainer().scopeHolder as ScopeHolder).rootScope.get(
            parameters,
            OnlinerAccountManager::class,
            qualifier,
        )
    }
}
