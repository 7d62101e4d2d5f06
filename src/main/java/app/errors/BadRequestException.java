/*
 * Network failure for a rejected request, compared by its error text alone.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import util.RxUtils;

public final class BadRequestException extends NetworkException {
    private final String messageError;

    public BadRequestException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }

    public final String getMessageError() {
        return this.messageError;
    }

    /**
     * Two instances with the same messageError, null included, are equal whatever their stack
     * traces.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BadRequestException)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageError, ((BadRequestException) obj).messageError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String messageError = this.messageError;
        // A null text hashes to 0, matching equals treating two nulls as equal.
        return messageError == null ? 0 : messageError.hashCode();
    }

    public final String toString() {
        return RxUtils.concat("BadRequestException(messageError=", this.messageError, ")");
    }
}
