/*
 * Returns the FcmTokenSender looked up in Koin through the AuthDependencies scope.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.fcm.FcmTokenSender

internal class FcmServiceProvider(private val scope: AuthDependencies) : () -> FcmTokenSender {

    override fun invoke(): FcmTokenSender {
        return scope.getKoin().get()
    }
}
