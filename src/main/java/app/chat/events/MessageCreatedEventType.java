/*
 * Stateless singleton that pairs the event name "message.created" with
 * MessageCreatedEvent.MessageCreatedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.MessageCreatedEvent;

public final class MessageCreatedEventType implements Event {

    public static final MessageCreatedEventType INSTANCE = new MessageCreatedEventType();

    @Override
    public Class getEventClass() {
        return MessageCreatedEvent.MessageCreatedData.class;
    }

    @Override
    public String getEventName() {
        return "message.created";
    }
}
