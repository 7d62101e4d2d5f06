package by.dorrinix.authentication.feature.social

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.android.ext.android.getKoinScope

/**
 * Resolves [OnlinerAccountManager] from the Koin scope.
 */
@OptIn(KoinInternalApi::class)
internal class AuthenticatorProvider(
    private val callbacks: ComponentCallbacks,
) : () -> OnlinerAccountManager {

    /**
     * Resolved from the component's Koin scope on each call; Koin throws if no
     * OnlinerAccountManager is declared there.
     */
    override fun invoke(): OnlinerAccountManager = callbacks.getKoinScope().get()
}
