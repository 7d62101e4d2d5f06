/*
 * Immutable value for the first card form, holding an id, an optional card error and a clear flag.
 * Two instances with the same field values are equal.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import androidx.annotation.Nullable;

import java.util.Objects;

import by.dorrinix.payment.feature.payment.controller.model.base.CardError;

public final class CardFirstData {
    public final int id;
    @Nullable
    public final CardError cardError;
    public final boolean clear;

    public CardFirstData(int id, @Nullable CardError error, boolean clear) {
        this.id = id;
        this.cardError = error;
        this.clear = clear;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardFirstData)) {
            return false;
        }
        CardFirstData that = (CardFirstData) o;
        if (id != that.id) {
            return false;
        }
        if (!Objects.equals(cardError, that.cardError)) {
            return false;
        }
        return clear == that.clear;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. For example, id 2, no error
        // and clear true give (2 * 31 + 0) * 31 + 1231 = 3153.
        return (id * 31 + (cardError == null ? 0 : cardError.hashCode())) * 31 + (clear ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CardFirstData(id=" + id + ", cardError=" + cardError + ", clear=" + clear + ")";
    }

}
