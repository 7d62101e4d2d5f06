/*
 * Runtime failure whose message is mandatory and is returned unchanged by getMessage.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class RequiredMessageRuntimeException extends RuntimeException {
    private final String message;

    public RequiredMessageRuntimeException(String message) {
        // The check runs before the superclass constructor, so a null message fails at
        // construction.
        super(checkMessage(message));
        this.message = message;
    }

    private static String checkMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return message;
    }

    public final String getMessage() {
        return this.message;
    }
}
