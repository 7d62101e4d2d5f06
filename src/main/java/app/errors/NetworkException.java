/*
 * Abstract base for network failures, extending IOException. It is built either from an error text
 * or from parsed HTTP errors plus a required cause.
 */
package app.errors;

import by.dorrinix.core.backend.HttpErrors;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class NetworkException extends IOException {
    private String error;

    public NetworkException(String error) {
        // IOException gets an empty message for a null text, while getError still returns null.
        super(error == null ? "" : error);
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    public NetworkException(HttpErrors errors, Throwable error) {
        super(messageOf(errors), checkError(error));
        // getError may be null even when the message is an empty string.
        this.error = errors != null ? errors.resolveMessage() : null;
    }

    private static String messageOf(HttpErrors errors) {
        String resolveMessage;
        // Falls back to an empty string when errors is null or resolves to null.
        return (errors == null || (resolveMessage = errors.resolveMessage()) == null) ? "" : resolveMessage;
    }

    private static Throwable checkError(Throwable error) {
        // Called within the super arguments, so a null cause fails before IOException is built.
        Intrinsics.checkNotNullParameter(error, "error");
        return error;
    }
}
