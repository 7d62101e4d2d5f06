/*
 * Network failure carrying an error text, a key naming the error, and the parsed HTTP errors.
 */
package app.errors;

import by.dorrinix.core.backend.HttpErrors;

public final class KeyedErrorException extends NetworkException {
    private final HttpErrors httpErrorsMessages;
    private final String keyError;
    private final String messageError;

    public KeyedErrorException(String messageError, String keyError, HttpErrors httpErrorsMessages) {
        // Only the text reaches NetworkException. The key and HttpErrors stay in fields, and
        // getMessageError is the sole getter.
        super(messageError);
        this.messageError = messageError;
        this.keyError = keyError;
        this.httpErrorsMessages = httpErrorsMessages;
    }

    public final String getMessageError() {
        return this.messageError;
    }
}
