/*
 * Network failure whose message is the given error text, kept in a field too.
 */
package app.errors;

public final class ErrorMessageException extends NetworkException {
    private final String messageError;

    public ErrorMessageException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }
}
