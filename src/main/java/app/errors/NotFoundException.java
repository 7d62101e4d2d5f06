/*
 * Network failure for a missing resource, compared and hashed by its error text alone, so equal
 * texts make equal exceptions.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

import util.RxUtils;

public final class NotFoundException extends NetworkException {
    private final String messageError;

    public NotFoundException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }

    /**
     * Stack trace and cause are ignored; only messageError decides equality, null included.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotFoundException)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageError, ((NotFoundException) obj).messageError)) {
            return false;
        }
        return true;
    }

    /**
     * A null text hashes to 0, consistent with equals treating two nulls as equal.
     */
    public final int hashCode() {
        String messageError = this.messageError;
        return messageError == null ? 0 : messageError.hashCode();
    }

    public final String toString() {
        return RxUtils.concat("NotFoundException(messageError=", this.messageError, ")");
    }
}
