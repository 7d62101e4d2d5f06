/*
 * Immutable value carrying an action phase, an action type, a chat id and an optional opponent id,
 * with value equality, hashing and a readable toString over all four fields.
 */
package chat.event;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

import events.ActionPhase;
import events.ActionType;

public final class SendActionEvent {
    public final ActionPhase event;
    public final ActionType action;
    public final String chatId;
    public final Long opponentId;

    public SendActionEvent(ActionPhase event, ActionType action, String chatId, Long opponentId) {
        // Only chatId is checked here; hashCode calls hashCode on event and action, so those two
        // must also be non-null for the object to be hashed.
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        this.event = event;
        this.action = action;
        this.chatId = chatId;
        this.opponentId = opponentId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendActionEvent)) {
            return false;
        }
        SendActionEvent other = (SendActionEvent) obj;
        // event and action compare by reference; chatId and opponentId compare by value, and two
        // null opponentIds count as equal.
        return this.event == other.event && this.action == other.action && Intrinsics.areEqual(this.chatId, other.chatId) && Intrinsics.areEqual(this.opponentId, other.opponentId);
    }

    public final int hashCode() {
        int chatIdHash = ToStringHelper.addHash(this.chatId, (this.action.hashCode() + (this.event.hashCode() * 31)) * 31, 31);
        Long opponentId = this.opponentId;
        return chatIdHash + (opponentId == null ? 0 : opponentId.hashCode());
    }

    public final String toString() {
        return "SendActionEvent(event=" + this.event + ", action=" + this.action + ", chatId=" + this.chatId + ", opponentId=" + this.opponentId + ")";
    }
}
