/*
 * Immutable value naming the opponent to subscribe to, equal to another instance exactly when both
 * opponent ids match, nulls included.
 */
package chat.event;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeOpponentEvent {
    public final Long opponentId;

    public SubscribeOpponentEvent(Long opponentId) {
        this.opponentId = opponentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscribeOpponentEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.opponentId, ((SubscribeOpponentEvent) obj).opponentId);
    }

    public final int hashCode() {
        Long opponentId = this.opponentId;
        // A null opponent id hashes to 0, which keeps hashing consistent with equals treating two
        // nulls as equal.
        if (opponentId == null) {
            return 0;
        }
        return opponentId.hashCode();
    }

    public final String toString() {
        return "SubscribeOpponentEvent(opponentId=" + this.opponentId + ")";
    }
}
