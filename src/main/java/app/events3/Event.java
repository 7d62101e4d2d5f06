package app.events3;

/**
 * Implemented by events that report their own class and name.
 */
public interface Event {
    Class getEventClass();
    String getEventName();
}
