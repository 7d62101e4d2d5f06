/*
 * Immutable value holding one error flag, with equals, hashCode and toString all derived from that
 * flag; the no-argument constructor means no error.
 */
package by.dorrinix.payment.feature.choose_payment.controller.model;

public final class ErrorState {
    public final boolean isError;

    /**
     * No error.
     */
    public ErrorState() {
        this(false);
    }

    public ErrorState(boolean isError) {
        this.isError = isError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.isError == ((ErrorState) obj).isError;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        return this.isError ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Error(isError=" + this.isError + ')';
    }
}
