/*
 * Network failure carrying an authorization error text, given unchanged to NetworkException.
 */
package app.errors;

public final class AuthorizationException extends NetworkException {
    private final String messageError;

    public AuthorizationException(String messageError) {
        super(messageError);
        this.messageError = messageError;
    }
}
