/*
 * Stateless singleton that pairs the event name "user.banned" with UserBannedEvent.UserBannedData
 * as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.UserBannedEvent;

public final class UserBannedEventType implements Event {

    public static final UserBannedEventType INSTANCE = new UserBannedEventType();

    @Override
    public Class getEventClass() {
        return UserBannedEvent.UserBannedData.class;
    }

    @Override
    public String getEventName() {
        return "user.banned";
    }
}
