/*
 * Supplies, on each call, the account type read from the config that AuthDependencies returns.
 */
package by.dorrinix.authentication.core.account

import by.dorrinix.authentication.AuthDependencies

object AuthenticatorProvider: () -> Any {
    override fun invoke(): Any {
        return AuthDependencies.getConfig().accountType
    }
}
