package by.dorrinix.chat.feature.messaging;

/**
 * Declares no members; implementing it adds no methods.
 */
public interface MessagingViewMarker {}
