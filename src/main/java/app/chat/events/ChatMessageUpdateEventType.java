/*
 * Stateless singleton that pairs the event name "chat.message_updated" (past tense, unlike the
 * class name) with ChatMessageUpdateEvent.ChatMessageUpdateData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessageUpdateEvent;

public final class ChatMessageUpdateEventType implements Event {

    public static final ChatMessageUpdateEventType INSTANCE = new ChatMessageUpdateEventType();

    @Override
    public Class getEventClass() {
        return ChatMessageUpdateEvent.ChatMessageUpdateData.class;
    }

    @Override
    public String getEventName() {
        return "chat.message_updated";
    }
}
