/*
 * Immutable value naming the opponent to unsubscribe from; two instances are equal when their
 * opponent ids match, nulls included.
 */
package chat.event;

import kotlin.jvm.internal.Intrinsics;

public final class UnsubscribeOpponentEvent {
    public final Long opponentId;

    public UnsubscribeOpponentEvent(Long opponentId) {
        this.opponentId = opponentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnsubscribeOpponentEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.opponentId, ((UnsubscribeOpponentEvent) obj).opponentId);
    }

    public final int hashCode() {
        Long opponentId = this.opponentId;
        // Null hashes to 0, matching equals, which treats two null opponent ids as equal;
        // otherwise Long's own hash is used.
        if (opponentId == null) {
            return 0;
        }
        return opponentId.hashCode();
    }

    public final String toString() {
        return "UnsubscribeOpponentEvent(opponentId=" + this.opponentId + ")";
    }
}
