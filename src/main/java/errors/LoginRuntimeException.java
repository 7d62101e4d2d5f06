package errors;

/**
 * Thrown by LoginErrorMapper when the backend answers "user_not_found"; carries the backend's
 * message.
 */
public final class LoginRuntimeException extends RuntimeException {

    public LoginRuntimeException(String message) {
        super(message);
    }
}
