/*
 * Runtime failure whose getMessage returns the text it was built with.
 */
package app.errors;

public final class MessageOnlyRuntimeException extends RuntimeException {
    private final String message;

    public MessageOnlyRuntimeException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Returns the stored field rather than Throwable's copy; both start as the same value.
     */
    public final String getMessage() {
        return this.message;
    }
}
