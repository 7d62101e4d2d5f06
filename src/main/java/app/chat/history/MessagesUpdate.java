/*
 * Value pairing a list of message updates with an optional chat; equality and hashing follow both
 * fields.
 */
package app.chat.history;

import by.dorrinix.chat.core.entity.chat.Chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MessagesUpdate {
    public final Chat chat;
    public final List update;

    public MessagesUpdate(List update, Chat chat) {
        this.update = update;
        this.chat = chat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagesUpdate)) {
            return false;
        }
        MessagesUpdate messagesUpdate = (MessagesUpdate) obj;
        // Intrinsics.areEqual tolerates null on either side, so equals never throws.
        if (!Intrinsics.areEqual(this.update, messagesUpdate.update)) {
            return false;
        }
        return Intrinsics.areEqual(this.chat, messagesUpdate.chat);
    }

    public final int hashCode() {
        // Unlike equals, this throws if update is null. An empty list and a null chat give 1 * 31
        // + 0 = 31.
        int hashCode = this.update.hashCode() * 31;
        Chat chat = this.chat;
        return hashCode + (chat == null ? 0 : chat.hashCode());
    }

    public final String toString() {
        return "MessagesUpdate(update=" + this.update + ", chat=" + this.chat + ")";
    }
}
