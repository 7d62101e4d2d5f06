/*
 * Server failure that keeps its error text in a field as well as in the exception message.
 */
package app.errors;

public final class ServerMessageException extends ServerException {
    private final String messageError;

    public ServerMessageException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }

    /**
     * Returns the text as given, null included, unlike getMessage which turns null into empty.
     */
    public final String getMessageError() {
        return this.messageError;
    }
}
