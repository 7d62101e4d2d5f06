package events;

/**
 * The start or the end of what the user is doing in a chat, under the event names the other side
 * hears them by.
 */
public enum ActionPhase {
    ACTION_START("action.start"),
    ACTION_END("action.end");

    private final String eventName;

    ActionPhase(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return eventName;
    }
}
