/*
 * Stateless singleton that pairs the event name "chat.group_updated", written with an underscore,
 * with ChatGroupUpdatedEvent.ChatGroupUpdatedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupUpdatedEvent;

public final class ChatGroupUpdatedEventType implements Event {

    public static final ChatGroupUpdatedEventType INSTANCE = new ChatGroupUpdatedEventType();

    @Override
    public Class getEventClass() {
        return ChatGroupUpdatedEvent.ChatGroupUpdatedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.group_updated";
    }
}
