/*
 * Network failure whose message is the given error text, kept in a field.
 */
package app.errors;

public final class MessageException extends NetworkException {
    private final String messageError;

    public MessageException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }
}
