package analytics;

import com.jakewharton.rxrelay3.PublishRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.Observable;

/**
 * The app's event bus: screens and services post what happened (a review marked, an advert
 * updated, a chat event, a payment done) and every subscriber of events sees it, on the thread
 * that posted it. Every stream name here is the same stream.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final AnalyticsTracker instance = INSTANCE;

    private static final Relay<Object> relay = PublishRelay.create().toSerialized();

    public static final Observable<Object> events = relay.hide();
    public static final Observable<Object> eventsObserver = events;
    public static final Observable<Object> observable = events;
    public static final Observable<Object> initializationRequirements = events;
    public static final Observable<Object> paymentStatus = events;

    private AnalyticsTracker() {
    }

    public static void track(Object event) {
        relay.accept(event);
    }

    public static void post(Object event) {
        relay.accept(event);
    }

    public static void send(Object event) {
        relay.accept(event);
    }
}
