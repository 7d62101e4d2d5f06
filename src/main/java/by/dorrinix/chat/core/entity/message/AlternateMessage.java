/*
 * Chat message variant that adds nothing to Message, passing type and content straight up.
 */
package by.dorrinix.chat.core.entity.message;

final public class AlternateMessage extends Message {
    public AlternateMessage(Type type, Object content) {
        super(type, content);
    }
}
