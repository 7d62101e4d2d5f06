/*
 * Stateless singleton that pairs the event name "chat.message_deleted", written with an
 * underscore, with ChatMessageDeletedEvent.ChatMessageDeletedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessageDeletedEvent;

public final class ChatMessageDeletedEventType implements Event {

    public static final ChatMessageDeletedEventType INSTANCE = new ChatMessageDeletedEventType();

    @Override
    public Class getEventClass() {
        return ChatMessageDeletedEvent.ChatMessageDeletedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.message_deleted";
    }
}
