package by.dorrinix.core.exception;

/**
 * The SMS code entered is no longer valid.
 */
public final class SmsCodeExpiredException extends RuntimeException {
}
