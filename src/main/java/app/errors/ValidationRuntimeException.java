/*
 * Runtime failure for invalid input, carrying only a message.
 */
package app.errors;

public final class ValidationRuntimeException extends RuntimeException {

    public ValidationRuntimeException(String message) {
        super(message);
    }
}
