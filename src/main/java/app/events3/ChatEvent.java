package app.events3;

/**
 * What a centrifuge message decodes to: the data classes of the chat and payment events.
 */
public interface ChatEvent {
}
