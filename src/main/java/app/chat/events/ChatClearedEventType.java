/*
 * Stateless singleton that pairs the event name "chat.cleared" with
 * ChatClearedEvent.ChatClearedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatClearedEvent;

public final class ChatClearedEventType implements Event {

    public static final ChatClearedEventType INSTANCE = new ChatClearedEventType();

    @Override
    public Class getEventClass() {
        return ChatClearedEvent.ChatClearedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.cleared";
    }
}
