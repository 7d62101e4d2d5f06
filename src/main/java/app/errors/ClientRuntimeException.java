/*
 * Runtime failure on the client side, carrying only a message.
 */
package app.errors;

public final class ClientRuntimeException extends RuntimeException {

    public ClientRuntimeException(String message) {
        super(message);
    }
}
