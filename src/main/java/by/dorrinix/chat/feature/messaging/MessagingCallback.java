/*
 * Declares an empty interface with no methods to implement.
 */
package by.dorrinix.chat.feature.messaging;

public interface MessagingCallback {
}
