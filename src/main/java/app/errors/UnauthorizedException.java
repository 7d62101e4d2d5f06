package app.errors;

/**
 * The server refused the session (401 or 403). Carries no message; only its type identifies the
 * failure.
 */
public final class UnauthorizedException extends RuntimeException {
}
