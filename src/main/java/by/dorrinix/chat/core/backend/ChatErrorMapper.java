/*
 * Translates failures of chat API calls into the app's own exception types. The checks run in a
 * fixed order and the first match wins: network failures, then HTTP 403, 404, 403 with a specific
 * code, and 422. Anything unmatched is returned unchanged.
 */
package by.dorrinix.chat.core.backend;

import by.dorrinix.authentication.core.backend.ApiErrorMapper;
import by.dorrinix.core.backend.HttpErrors;
import by.dorrinix.core.network.NetworkErrors;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ClientRuntimeException;
import app.errors.ErrorMessageException;
import app.errors.MessageException;
import app.errors.NotFoundException;
import app.errors.ReadFailureException;

import retrofit2.HttpException;

public final class ChatErrorMapper extends ApiErrorMapper {
    @Override
    public final Throwable mapError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        String str = null;
        // The parsed error body is reset on every call, so it never carries over from a previous error.
        this.errors = null;
        if (NetworkErrors.isNetworkError(exception)) {
            return new ReadFailureException();
        }
        if (isErrorWithCode(403, null, exception)) {
            return new MessageException(null);
        }
        if (isErrorWithCode(404, null, exception)) {
            return new NotFoundException(null);
        }
        if (isErrorWithCode(403, "sms_validation_required", exception)) {
            return new ErrorMessageException(null);
        }
        if (isErrorWithCode(422, null, exception)) {
            // The cast relies on a 422 match being an HttpException. The message is resolved from
            // the parsed error body and stays null when none was parsed.
            HttpErrors httpErrors = getHttpErrors((HttpException) exception);
            if (httpErrors != null) {
                str = httpErrors.resolveMessage();
            }
            return new ClientRuntimeException(str);
        }
        // Other failures, for example a 500 response that is not a network error, pass through as
        // the original exception.
        return exception;
    }
}
