/*
 * A single Consumer class serves two roles, picked by kind: kind 0 handles events and any other
 * kind handles errors. EventSender passes the shared eventHandler and errorHandler instances as
 * the onNext and onError callbacks of its LambdaObserver. An UnknownEvent only has its data
 * logged, every other event goes to AnalyticsTracker.track, and throwables go to
 * Logs.logger.logThrowable.
 */
package app.payment;

import app.events.ChatEvent;
import app.events.UnknownEvent;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;

import logging.Logger;
import logging.Logs;

public final class EventConsumer implements Consumer {
    public static final EventConsumer eventHandler = new EventConsumer(0);
    public static final EventConsumer errorHandler = new EventConsumer(1);
    public final int kind;

    public EventConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        // Every kind other than 0, not just 1, takes the error branch and casts its input to
        // Throwable.
        switch (this.kind) {
            case 0:
                {
                    ChatEvent event = (ChatEvent) o;
                    Intrinsics.checkNotNullParameter(event, "it");
                    if (event instanceof UnknownEvent) {
                        Logger logger = Logs.logger;
                        UnknownEvent unknownEvent = (UnknownEvent) event;
                        Object[] objects = new Object[0];
                        // Unknown events are logged only and never reach analytics, so analytics
                        // sees just recognised event types.
                        logger.log(unknownEvent.data);
                    } else {
                        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                        AnalyticsTracker.track(event);
                    }
                    return;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    Intrinsics.checkNotNullParameter(throwable, "it");
                    Logs.logger.logThrowable(throwable);
                    return;
                }
        }
    }
}
