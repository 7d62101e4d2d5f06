package by.dorrinix.authentication.feature.social

import android.content.ComponentCallbacks
import by.dorrinix.authentication.AccountAuthenticator
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves [AccountAuthenticator] from the Koin scope.
 */
internal class AuthenticatorProvider(
    private val callbacks: ComponentCallbacks,
) : () -> AccountAuthenticator {

    /**
     * Resolved from the component's Koin scope on each call; Koin throws if no
     * AccountAuthenticator is declared there.
     */
    override fun invoke(): AccountAuthenticator = callbacks.getKoinScope().get()
}
