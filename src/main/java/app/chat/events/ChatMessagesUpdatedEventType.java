/*
 * Stateless singleton that pairs the plural event name "chat.messages_updated" with
 * ChatMessagesUpdatedEvent.ChatMessagesUpdatedData as the class of its payload, distinct from the
 * single-message event.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessagesUpdatedEvent;

public final class ChatMessagesUpdatedEventType implements Event {

    public static final ChatMessagesUpdatedEventType INSTANCE = new ChatMessagesUpdatedEventType();

    @Override
    public Class getEventClass() {
        return ChatMessagesUpdatedEvent.ChatMessagesUpdatedData.class;
    }

    @Override
    public String getEventName() {
        return "chat.messages_updated";
    }
}
