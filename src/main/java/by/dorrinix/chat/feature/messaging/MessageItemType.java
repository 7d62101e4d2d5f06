package by.dorrinix.chat.feature.messaging;

/**
 * What a row of the message list holds: a message, a date label, or the "new messages" label.
 */
public enum MessageItemType {
    MESSAGE,
    DATE_LABEL,
    NEW_MESSAGE_LABEL
}
