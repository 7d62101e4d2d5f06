/*
 * Supplies the FcmTokenSender, resolved from the component's Koin container each time this is
 * invoked.
 */
package by.dorrinix.authentication

import by.dorrinix.authentication.core.fcm.FcmTokenSender
import org.koin.core.component.KoinComponent

internal class FcmServiceLocator(private val scope: KoinComponent) : () -> FcmTokenSender {

    override fun invoke(): FcmTokenSender {
        return scope.getKoin().get()
    }
}
