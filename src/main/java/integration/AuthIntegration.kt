package integration

import io.reactivex.rxjava3.core.Observable

/**
 * The app's hook into sign-in: when set, a new session is synchronized with the app in the
 * background once the sign-in has finished.
 */
object AuthIntegration {
    @JvmStatic
    var hook: Hook? = null

    class Hook(val components: Components)

    class Components(val synchronizer: Synchronizer)

    fun interface Synchronizer {
        fun sync(token: String): Observable<*>
    }
}
