/*
 * Consumer whose behaviour is chosen by kind. Kind 0 only checks that its argument is non-null and
 * ignores it; any other kind treats the argument as a Throwable and reports it through the shared
 * logger.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import functional.Consumer;

import logging.Logs;

public final class CallbackConsumer implements Consumer {

    public static final CallbackConsumer NOOP_CONSUMER = new CallbackConsumer(0);
    public static final CallbackConsumer ERROR_LOGGER = new CallbackConsumer(1);
    public final int kind;

    public CallbackConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "it");
                break;

            default:
                // A non-Throwable value here throws ClassCastException.
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(error, "it");
                Logs.logger.reportError(error);
                break;
        }
    }
}
