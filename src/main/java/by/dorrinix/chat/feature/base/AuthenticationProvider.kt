/*
 * Looks up the account manager in Koin each time it is invoked, passing no qualifier and no
 * parameters, so the container's default binding decides which instance comes back.
 */
package by.dorrinix.chat.feature.base

import by.dorrinix.authentication.OnlinerAccountManager as AccountManager

internal class AuthenticationProvider(
    private val scope: org.koin.core.component.KoinComponent,
) : Function0<AccountManager> {
    private val qualifier: org.koin.core.qualifier.Qualifier? = null
    private val parameters: Function0<Nothing>? = null
    override fun invoke(): AccountManager {
        return scope.getKoin().get(AccountManager::class, qualifier, parameters)
    }
}
