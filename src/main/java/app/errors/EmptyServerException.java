/*
 * Server failure with an optional message; the no-argument form passes null.
 */
package app.errors;

public final class EmptyServerException extends ServerException {

    public EmptyServerException(String message) {
        super(message);
    }

    public EmptyServerException() {
        // NetworkException turns the null into an empty message, while getError stays null.
        super(null);
    }
}
