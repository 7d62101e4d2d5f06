/*
 * Turns a stream error into a user-facing error by parsing the HTTP error body through the shared
 * error mapper. A parsed body becomes either an ErrorMessageException or a ClientRuntimeException.
 * When no body can be parsed, the original throwable is re-emitted unchanged.
 */
package app.adverts.data;

import android.text.TextUtils;

import by.dorrinix.core.backend.HttpErrors;

import kotlin.jvm.internal.Intrinsics;

import app.errors.ClientRuntimeException;
import app.errors.ErrorMessageException;

import functional.UnaryFunction;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
public final class HttpErrorMapper implements UnaryFunction {

    // Оба варианта обрабатывают ошибку одинаково
    public final int variant;

    public final AdvertsComponents deps;

    public HttpErrorMapper(AdvertsComponents deps, int variant) {
        super();
        this.variant = variant;
        this.deps = deps;
    }

    public final ObservableSource mapError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // parseErrorBody returns null when the throwable carries no parsable body of this type.
        // That null selects the fallback below.
        HttpErrors errors = (HttpErrors) deps.errorTransformer.parseErrorBody(throwable, HttpErrors.class);
        // The original error is kept when parsing fails, so network or unrelated errors reach the
        // subscriber unaltered.
        return errors != null ? resolveMessage(errors) : Observable.error(throwable);
    }

    private Observable resolveMessage(HttpErrors errors) {
        String message = errors.resolveMessage();
        // An empty message always ends in ClientRuntimeException. Otherwise Intrinsics.areEqual against
        // "sms_validation_required" selects ErrorMessageException.
        return !TextUtils.isEmpty(message) && Intrinsics.areEqual(message, "sms_validation_required")
            ? Observable.error(new ErrorMessageException(null))
            : Observable.error(new ClientRuntimeException(message));
    }

    @Override
    public final Object apply(Object o) {
        // Both branches call mapError with the throwable, so the variant passed to the constructor
        // has no effect on the result.
        switch (variant) {
            case 0:
                return mapError((Throwable) o);
            default:
                return mapError((Throwable) o);
        }
    }
}
