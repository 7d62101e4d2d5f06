package by.dorrinix.core.exception;

/**
 * The server answered with an error that has no known meaning.
 */
public final class UnknownErrorException extends RuntimeException {
}
