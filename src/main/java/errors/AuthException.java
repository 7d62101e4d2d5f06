package errors;

/**
 * The user is not signed in where an action needs an account (AccountModel.login with a bundle and
 * no account).
 */
public final class AuthException extends RuntimeException {

    public AuthException(String message) {
        super(message);
    }
}
