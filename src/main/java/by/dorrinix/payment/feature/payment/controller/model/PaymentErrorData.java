/*
 * Immutable pair of flags describing a payment error; two instances are equal when both flags
 * match.
 */
package by.dorrinix.payment.feature.payment.controller.model;

public final class PaymentErrorData {
    public final boolean isPaymentError;
    public final boolean fromLinkedCard;

    public PaymentErrorData(boolean isPaymentError, boolean fromLinkedCard) {
        this.isPaymentError = isPaymentError;
        this.fromLinkedCard = fromLinkedCard;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentErrorData)) {
            return false;
        }
        PaymentErrorData that = (PaymentErrorData) o;
        if (isPaymentError != that.isPaymentError) {
            return false;
        }
        return fromLinkedCard == that.fromLinkedCard;
    }

    @Override
    public final int hashCode() {
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does. For example, true and
        // false give 1231 * 31 + 1237 = 39398.
        return (isPaymentError ? 1231 : 1237) * 31 + (fromLinkedCard ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PaymentErrorData(isPaymentError=" + isPaymentError + ", fromLinkedCard=" + fromLinkedCard + ")";
    }
}
