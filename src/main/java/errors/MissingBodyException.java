package errors;

/**
 * A successful answer that came without the body the request expects.
 */
public final class MissingBodyException extends RuntimeException {

    public MissingBodyException() {
        super("Response body is missing");
    }
}
