/*
 * Two stateless Rx consumers selected by kind. Kind 0 handles chat events from the socket: an
 * unknown event's raw data goes to the info log and every other event to analytics. Any other kind
 * logs the throwable it receives as an error.
 */
package by.dorrinix.chat.centrifuge;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import app.events.ChatEvent;
import app.events.UnknownEvent;

import functional.Consumer;

import logging.Logs;

public final class EventConsumer implements Consumer {
    public static final EventConsumer messageHandler = new EventConsumer(0);
    public static final EventConsumer errorHandler = new EventConsumer(1);
    public final int kind;

    public EventConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if anything other than a ChatEvent arrives.
                ChatEvent chatEvent = (ChatEvent) obj;
                if (chatEvent instanceof UnknownEvent) {
                    Logs.instance.info(((UnknownEvent) chatEvent).data);
                    return;
                } else {
                    AnalyticsTracker.track(chatEvent);
                    return;
                }
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                Logs.instance.error(th2);
                return;
        }
    }
}
