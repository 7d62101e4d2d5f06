/*
 * Tells every registered accounts listener the current accounts, fetching a fresh array per
 * listener.
 */
package by.dorrinix.authentication

internal class AccountsUpdatedNotifier(private val manager: AccountSessionManager) : () -> Unit {
    override fun invoke() {
        manager.accountsListeners.forEach { listener ->
            listener.onAccountsUpdated(manager.getAccounts().toTypedArray())
        }
    }
}
