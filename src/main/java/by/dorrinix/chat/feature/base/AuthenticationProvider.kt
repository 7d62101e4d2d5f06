package by.dorrinix.chat.feature.base

import by.dorrinix.authentication.AccountManager

internal class AuthenticationProvider(
    private val scope: zn.a_2,
) : Function0<AccountManager> {
    private val qualifier: go.a_2? = null
    private val parameters: Function0<Nothing>? = null
    /**
     * Resolves AccountManager from the scope on every call, with no qualifier or parameters.
     */
    override fun invoke(): AccountManager {
        return (scope.b3().a as ho.a_2).b.a(parameters, AccountManager::class, qualifier)
    }
}
