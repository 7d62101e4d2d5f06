package events;

/**
 * What the user is doing in a chat, under the names of by.dorrinix.chat.core.entity.Action.
 */
public enum ActionType {
    TYPING("typing"),
    SEND_IMAGE("sending_image");

    private final String actionName;

    ActionType(String actionName) {
        this.actionName = actionName;
    }

    @Override
    public String toString() {
        return actionName;
    }
}
