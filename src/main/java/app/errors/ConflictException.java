/*
 * Network failure carrying a conflict error text, passed to NetworkException as the message.
 */
package app.errors;

public final class ConflictException extends NetworkException {
    private final String messageError;

    public ConflictException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }
}
