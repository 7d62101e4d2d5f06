/*
 * Immutable value that pairs an error flag with an optional reason, giving value-based equals,
 * hashCode and toString over both fields.
 */
package chat;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorOrProgress {
    public final boolean isError;
    public final String errorReason;

    /**
     * The reason comes first and the flag second, and errorReason may be null.
     */
    public ErrorOrProgress(String errorReason, boolean isError) {
        this.isError = isError;
        this.errorReason = errorReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorOrProgress)) {
            return false;
        }
        ErrorOrProgress other = (ErrorOrProgress) obj;
        if (this.isError != other.isError) {
            return false;
        }
        // Intrinsics.areEqual treats two null reasons as equal.
        if (!Intrinsics.areEqual(this.errorReason, other.errorReason)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int reasonHash;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and a null
        // reason adds 0, so an error with no reason hashes to 1231 * 31 = 38161.
        int errorHash = (this.isError ? 1231 : 1237) * 31;
        String str = this.errorReason;
        if (str == null) {
            reasonHash = 0;
        } else {
            reasonHash = str.hashCode();
        }
        return errorHash + reasonHash;
    }

    public final String toString() {
        return "ErrorOrProgress(isError=" + this.isError + ", errorReason=" + this.errorReason + ")";
    }
}
