package analytics

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable

/**
 * The app's event bus: screens and services post what happened (a review marked, an advert
 * updated, a chat event, a payment done) and every subscriber of events sees it, on the thread
 * that posted it.
 */
object AnalyticsTracker {
    private val relay: Relay<Any> = PublishRelay.create<Any>().toSerialized()

    @JvmField
    val events: Observable<Any> = relay.hide()

    @JvmStatic
    fun track(event: Any) {
        relay.accept(event)
    }
}
