/*
 * Stores a chat activity, a message list and an index together as a DialogMarker value. It has no
 * behavior of its own beyond holding them.
 */
package by.dorrinix.chat.feature.messaging;

import java.util.List;

import by.dorrinix.chat.feature.dialog.DialogMarker;

public final class MessageIndexAction implements DialogMarker {

    public final int index;
    public final DirectChatActivity activity;
    public final List messages;

    public MessageIndexAction(DirectChatActivity directChatActivity,
                              List messages,
                              int index) {
        this.index = index;
        this.activity = directChatActivity;
        this.messages = messages;
    }
}
