/*
 * Stateless singleton that pairs the plural event name "chat.messages_deleted" with
 * ChatMessagesDeletedEvent.ChatMessagesDeletedData as the class of its payload, distinct from the
 * single-message event.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessagesDeletedEvent;

public final class ChatMessagesDeletedEventType implements Event {

    public static final ChatMessagesDeletedEventType INSTANCE = new ChatMessagesDeletedEventType();

    @Override
    public Class getEventClass() {
        return ChatMessagesDeletedEvent.ChatMessagesDeletedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.messages_deleted";
    }
}
