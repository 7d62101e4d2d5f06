/*
 * Server failure marking an unavailable server, carrying only a message.
 */
package app.errors;

public final class ServerUnavailableException extends ServerException {

    public ServerUnavailableException(String message) {
        super(message);
    }
}
