/*
 * Immutable value holding three optional error messages for a card form's number, expiry and CVV
 * fields. copy$default builds a new instance where each field whose mask bit is set keeps this
 * object's value and each other field takes the value passed in. equals and hashCode cover all
 * three fields and treat two nulls as equal, so instances compare as values.
 */
package by.dorrinix.payment.feature.payment.controller.model.base;

import kotlin.jvm.internal.Intrinsics;

import ui.ObjectStringHelper;

public final class CardError {
    public final String cardCvvError;
    public final String cardExpiredError;
    public final String cardNumberError;

    static {
        // Reads the shared static field; the value is unused.
    }

    /**
     * Mask bit 1 keeps the number error, bit 2 the expiry error and bit 4 the CVV error; for
     * example, mask 5 keeps number and CVV from cardError and uses the passed cardExpiredError.
     */
    public static CardError copy$default(CardError cardError, String cardNumberError, String cardExpiredError, String cardCvvError, int mask) {
        if ((mask & 1) != 0) {
            cardNumberError = cardError.cardNumberError;
        }
        if ((mask & 2) != 0) {
            cardExpiredError = cardError.cardExpiredError;
        }
        if ((mask & 4) != 0) {
            cardCvvError = cardError.cardCvvError;
        }
        return new CardError(cardNumberError, cardExpiredError, cardCvvError);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardError)) {
            return false;
        }
        CardError cardError = (CardError) obj;
        return Intrinsics.areEqual(this.cardNumberError, cardError.cardNumberError) && Intrinsics.areEqual(this.cardExpiredError, cardError.cardExpiredError) && Intrinsics.areEqual(this.cardCvvError, cardError.cardCvvError);
    }

    public final int hashCode() {
        String numberError = this.cardNumberError;
        int i = 0;
        // Folds the fields as (number * 31 + expiry) * 31 + cvv, counting null as 0, so an
        // instance with all three fields null hashes to 0.
        int result = (numberError == null ? 0 : numberError.hashCode()) * 31;
        String expiredError = this.cardExpiredError;
        int result2 = (result + (expiredError == null ? 0 : expiredError.hashCode())) * 31;
        String cvvError = this.cardCvvError;
        if (cvvError != null) {
            i = cvvError.hashCode();
        }
        return result2 + i;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("CardError(cardNumberError=");
        builder.append(this.cardNumberError);
        builder.append(", cardExpiredError=");
        builder.append(this.cardExpiredError);
        builder.append(", cardCvvError=");
        return ObjectStringHelper.appendAndBuild(builder, this.cardCvvError, ")");
    }

    /**
     * No error on any field.
     */
    public CardError() {
        this(null, null, null);
    }

    public CardError(String cardNumberError, String cardExpiredError, String cardCvvError) {
        this.cardNumberError = cardNumberError;
        this.cardExpiredError = cardExpiredError;
        this.cardCvvError = cardCvvError;
    }
}
