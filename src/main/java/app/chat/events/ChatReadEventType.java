/*
 * Stateless singleton that pairs the event name "chat.read" with ChatReadEvent.ChatReadData as the
 * class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatReadEvent;

public final class ChatReadEventType implements Event {

    public static final ChatReadEventType INSTANCE = new ChatReadEventType();

    @Override
    public Class getEventClass() {
        return ChatReadEvent.ChatReadData.class;
    }

    @Override
    public String getEventName() {
        return "chat.read";
    }
}
