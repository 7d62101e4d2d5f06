/*
 * Stateless singleton that pairs the event name "chat.updated" with
 * ChatUpdatedEvent.ChatUpdatedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatUpdatedEvent;

public final class ChatUpdatedEventType implements Event {

    public static final ChatUpdatedEventType INSTANCE = new ChatUpdatedEventType();

    @Override
    public Class getEventClass() {
        return ChatUpdatedEvent.ChatUpdatedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.updated";
    }
}
