/*
 * Stateless singleton that pairs the event name "activity.updated" with
 * ActivityUpdatedEvent.ActivityUpdatedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent;

public final class ActivityUpdatedEventType implements Event {

    public static final ActivityUpdatedEventType INSTANCE = new ActivityUpdatedEventType();

    @Override
    public Class getEventClass() {
        return ActivityUpdatedEvent.ActivityUpdatedData.class;
    }

    @Override
    public String getEventName() {
        return "activity.updated";
    }
}
