/*
 * Stateless singleton that pairs the event name "action.start" with
 * ActionStartEvent.ActionStartData as the class of its payload.
 */
package app.chat.events;

import app.events.Event;

import by.dorrinix.chat.core.entity.events.centrifuge.ActionStartEvent;

public final class ActionStartEventType implements Event {

    public static final ActionStartEventType INSTANCE = new ActionStartEventType();

    @Override
    public Class getEventClass() {
        return ActionStartEvent.ActionStartData.class;
    }

    @Override
    public String getEventName() {
        return "action.start";
    }
}
