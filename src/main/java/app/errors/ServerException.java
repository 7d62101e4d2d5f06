/*
 * Open base for server-side network failures, carrying an optional message.
 */
package app.errors;

public class ServerException extends NetworkException {

    public ServerException(String message) {
        super(message);
    }
}
