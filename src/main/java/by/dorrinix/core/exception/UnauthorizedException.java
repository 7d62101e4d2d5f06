package by.dorrinix.core.exception;

/**
 * The session's token was refused; the user has to sign in again.
 */
public final class UnauthorizedException extends RuntimeException {
}
