/*
 * Stateless singleton that pairs the event name "user.unbanned" with
 * UserUnbannedEvent.UserUnbannedData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.UserUnbannedEvent;

public final class UserUnbannedEventType implements Event {

    public static final UserUnbannedEventType INSTANCE = new UserUnbannedEventType();

    @Override
    public Class getEventClass() {
        return UserUnbannedEvent.UserUnbannedData.class;
    }

    @Override
    public String getEventName() {
        return "user.unbanned";
    }
}
