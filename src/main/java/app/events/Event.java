/*
 * Describes an event by its class and its name.
 */
package app.events;

public interface Event {
    Class getEventClass();
    String getEventName();
}
