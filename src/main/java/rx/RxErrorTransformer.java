package rx;

import by.dorrinix.core.network.ErrorMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Hands a request's error to the API's error mapper, so that callers see the app's own exceptions
 * (network failure, bad request, not found, ...) instead of the raw HTTP error.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class RxErrorTransformer {

    private RxErrorTransformer() {
    }

    public static Observable transformObservable(Observable request, ErrorMapper errorMapper) {
        return request.onErrorResumeNext(error -> Observable.error(errorMapper.mapError((Throwable) error)));
    }

    public static Single transformSingle(Single request, ErrorMapper errorMapper) {
        return request.onErrorResumeNext(error -> Single.error(errorMapper.mapError((Throwable) error)));
    }
}
