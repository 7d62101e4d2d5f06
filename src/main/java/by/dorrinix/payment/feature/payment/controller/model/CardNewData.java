/*
 * Immutable value holding the new-card form's state: a card id, an optional CardError, and cleared
 * and in-progress flags. Equality and hashing cover all four fields, so two instances with the
 * same values compare equal.
 */
package by.dorrinix.payment.feature.payment.controller.model;

import by.dorrinix.payment.feature.payment.controller.model.base.CardError;

import kotlin.jvm.internal.Intrinsics;

public final class CardNewData {
    public final int cardId;
    public final CardError cardError;
    public final boolean cleared;
    public final boolean inProgress;

    /**
     * Empty state: id 0, no error, both flags false.
     */
    public CardNewData() {
        this(0, null, false, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardNewData)) {
            return false;
        }
        CardNewData cardNewData = (CardNewData) obj;
        if (this.cardId != cardNewData.cardId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two null errors count as equal.
        if (!Intrinsics.areEqual(this.cardError, cardNewData.cardError)) {
            return false;
        }
        if (this.cleared != cardNewData.cleared) {
            return false;
        }
        if (this.inProgress != cardNewData.inProgress) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Booleans hash as 1231 for true and 1237 for false, as Boolean.hashCode does. For id 5,
        // no error, cleared true and not in progress: 5*31 = 155, then 155*31+1231 = 6036, then
        // 6036*31+1237 = 188353.
        int result = this.cardId * 31;
        CardError cardError = this.cardError;
        return ((result + (cardError == null ? 0 : cardError.hashCode())) * 31 + (this.cleared ? 1231 : 1237)) * 31 + (this.inProgress ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CardNewData(id=");
        sb.append(this.cardId);
        sb.append(", cardError=");
        sb.append(this.cardError);
        // The labels differ from the field names: id, clear and progress.
        sb.append(", clear=");
        sb.append(this.cleared);
        sb.append(", progress=");
        sb.append(this.inProgress);
        sb.append(")");
        return sb.toString();
    }

    public CardNewData(int cardId, CardError cardError, boolean cleared, boolean inProgress) {
        this.cardId = cardId;
        this.cardError = cardError;
        this.cleared = cleared;
        this.inProgress = inProgress;
    }
}
