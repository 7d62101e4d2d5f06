/*
 * Stateless singleton that pairs the event name "chat.deleted" with
 * ChatDeletedEvent.ChatDeletedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatDeletedEvent;

public final class ChatDeletedEventType implements Event {

    public static final ChatDeletedEventType INSTANCE = new ChatDeletedEventType();

    @Override
    public Class getEventClass() {
        return ChatDeletedEvent.ChatDeletedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.deleted";
    }
}
