package app.events;

/**
 * Marks the payloads that arrive on the chat and payment event channels.
 */
public interface ChatEvent {
}
