/*
 * Stateless singleton that pairs the event name "chat.group_deleted", written with an underscore,
 * with ChatGroupDeletedEvent.ChatGroupDeletedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupDeletedEvent;

public final class ChatGroupDeletedEventType implements Event {

    public static final ChatGroupDeletedEventType INSTANCE = new ChatGroupDeletedEventType();

    @Override
    public Class getEventClass() {
        return ChatGroupDeletedEvent.ChatGroupDeletedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.group_deleted";
    }
}
