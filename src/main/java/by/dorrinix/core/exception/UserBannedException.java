package by.dorrinix.core.exception;

/**
 * The account is banned; reason is the server's text, or null.
 */
public final class UserBannedException extends RuntimeException {
    private final String reason;

    public UserBannedException(String reason) {
        super(reason);
        this.reason = reason;
    }

    public final String getReason() {
        return reason;
    }
}
