/*
 * Network failure wrapping an HTTP error response together with its parsed error messages.
 */
package app.errors;

import by.dorrinix.core.backend.HttpErrors;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class HttpErrorException extends NetworkException {
    private final HttpErrors httpErrorsMessages;
    private final HttpException httpException;

    /**
     * The message comes from httpErrorsMessages through NetworkException, and the retrofit
     * exception becomes the cause.
     */
    public HttpErrorException(HttpErrors httpErrorsMessages, HttpException httpException) {
        super(httpErrorsMessages, checkHttpException(httpException));
        this.httpErrorsMessages = httpErrorsMessages;
        this.httpException = httpException;
    }

    /**
     * Runs inside the super call so a null httpException fails before the superclass sees it.
     */
    private static HttpException checkHttpException(HttpException httpException) {
        Intrinsics.checkNotNullParameter(httpException, "httpException");
        return httpException;
    }

    public final HttpErrors getHttpErrorsMessages() {
        return this.httpErrorsMessages;
    }
}
