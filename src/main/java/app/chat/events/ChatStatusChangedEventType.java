/*
 * Stateless singleton that pairs the event name "chat.status_changed", written with an underscore,
 * with ChatStatusChangedEvent.ChatStatusChangedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatStatusChangedEvent;

public final class ChatStatusChangedEventType implements Event {

    public static final ChatStatusChangedEventType INSTANCE = new ChatStatusChangedEventType();

    @Override
    public Class getEventClass() {
        return ChatStatusChangedEvent.ChatStatusChangedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.status_changed";
    }
}
