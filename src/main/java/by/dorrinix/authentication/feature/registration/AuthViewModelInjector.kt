/*
 * Supplies the account manager on demand: each invoke resolves OnlinerAccountManager from the
 * activity's Koin scope, with no qualifier and no parameters.
 */
package by.dorrinix.authentication.feature.registration

import org.koin.core.annotation.KoinInternalApi
import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.android.ext.android.getKoinScope

@OptIn(KoinInternalApi::class)
internal class AuthViewModelInjector(
    private val activity: OnlinerRegistrationActivity
) : () -> OnlinerAccountManager {
    override fun invoke(): OnlinerAccountManager =
        activity
            .getKoinScope()
            .get(OnlinerAccountManager::class, null, null)
}
