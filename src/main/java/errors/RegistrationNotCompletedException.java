package errors;

/**
 * Thrown by LoginErrorMapper when the backend answers "registration_not_completed"; carries the
 * backend's message.
 */
public final class RegistrationNotCompletedException extends RuntimeException {

    public RegistrationNotCompletedException(String message) {
        super(message);
    }
}
