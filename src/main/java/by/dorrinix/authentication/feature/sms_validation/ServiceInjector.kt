/*
 * Supplier that looks up an OnlinerAccountManager in the Koin scope tied to the given component
 * callbacks, doing the lookup on every call.
 */
package by.dorrinix.authentication.feature.sms_validation

import android.content.ComponentCallbacks
import by.dorrinix.authentication.OnlinerAccountManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ServiceInjector(private val callbacks: ComponentCallbacks) : () -> OnlinerAccountManager {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): OnlinerAccountManager {
        return callbacks.getKoinScope().get()
    }
}
