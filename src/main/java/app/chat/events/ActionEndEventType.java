/*
 * Stateless singleton that pairs the event name "action.end" with ActionEndEvent.ActionEndData as
 * the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ActionEndEvent;

public final class ActionEndEventType implements Event {

    public static final ActionEndEventType INSTANCE = new ActionEndEventType();

    @Override
    public Class getEventClass() {
        return ActionEndEvent.ActionEndData.class;
    }

    @Override
    public String getEventName() {
        return "action.end";
    }
}
