/*
 * Stateless singleton that pairs the event name "counters.updated" with
 * CountersUpdatedEvent.CountersUpdatedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.CountersUpdatedEvent;

public final class CountersUpdatedEventType implements Event {

    public static final CountersUpdatedEventType INSTANCE = new CountersUpdatedEventType();

    @Override
    public Class getEventClass() {
        return CountersUpdatedEvent.CountersUpdatedData.class;
    }

    @Override
    public String getEventName() {
        return "counters.updated";
    }
}
