package by.dorrinix.core.exception;

/**
 * The server asks for a phone number before an SMS code can be sent or checked.
 */
public final class PhoneRequiredException extends RuntimeException {
}
