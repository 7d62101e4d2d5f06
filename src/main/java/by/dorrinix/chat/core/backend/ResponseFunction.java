/*
 * Stateless functions for Rx chains, switched on kind. As functions, kinds 0 to 7 turn a Retrofit
 * Response into a Single of TRUE or an HttpException error, and kind 8 delays each repeat signal
 * by one second for polling. As a predicate, every kind accepts an Image whose status is ERROR or
 * PROCESSED. apply, test and checkResponse each switch on kind separately, so mapper0 and
 * predicate0 share kind 0 but are used through different interfaces.
 */
package by.dorrinix.chat.core.backend;

import by.dorrinix.chat.core.entity.image.Image;

import kotlin.jvm.internal.Intrinsics;

import functional.Predicate;
import functional.UnaryFunction;


import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import schedulers.SchedulersHolder;

import java.util.concurrent.TimeUnit;

public final class ResponseFunction implements UnaryFunction, Predicate {
    /**
     * mapper0 to mapper7 behave identically, since every checkResponse branch runs the same code.
     */
    public static final ResponseFunction mapper0 = new ResponseFunction(0);
    public static final ResponseFunction mapper1 = new ResponseFunction(1);
    public static final ResponseFunction mapper2 = new ResponseFunction(2);
    public static final ResponseFunction mapper3 = new ResponseFunction(3);
    public static final ResponseFunction mapper4 = new ResponseFunction(4);
    public static final ResponseFunction mapper5 = new ResponseFunction(5);
    public static final ResponseFunction mapper6 = new ResponseFunction(6);
    public static final ResponseFunction mapper7 = new ResponseFunction(7);
    /**
     * Passed to repeatWhen in ChatBackend.uploadImage, where each completion of the polled request
     * is delayed a second before the next subscription.
     */
    public static final ResponseFunction delayer = new ResponseFunction(8);
    /**
     * Same kind as mapper0; used as the filter in uploadImage.
     */
    public static final ResponseFunction predicate0 = new ResponseFunction(0);
    public static final ResponseFunction predicate1 = new ResponseFunction(1);
    public final int kind;

    public ResponseFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // An input of the wrong type for the kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return checkResponse((Response) obj);
            case 1:
                return checkResponse((Response) obj);
            case 2:
                return checkResponse((Response) obj);
            case 3:
                return checkResponse((Response) obj);
            case 4:
                return checkResponse((Response) obj);
            case 5:
                return checkResponse((Response) obj);
            case 6:
                return checkResponse((Response) obj);
            case 7:
                return checkResponse((Response) obj);
            // Reached by kind 8 and any other value outside 0 to 7. The input must then be an
            // Observable.
            default:
                Observable rxObservable = (Observable) obj;
                Intrinsics.checkNotNullParameter(rxObservable, "it");
                // delayScheduler times the one-second delay, and each item passes through
                // unchanged. Example: a poll completing at t=0 triggers the next request at about
                // t=1 s.
                return rxObservable.delay(1L, TimeUnit.SECONDS, SchedulersHolder.delayScheduler);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The cast happens before the switch, so a non-Image input fails for every kind. The kind
        // never changes the result.
        Image image = (Image) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(image, "it");
                // Any other status returns false, so uploadImage keeps polling.
                if (image.status == Image.Status.ERROR || image.status == Image.Status.PROCESSED) {
                    return true;
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(image, "it");
                if (image.status == Image.Status.ERROR || image.status == Image.Status.PROCESSED) {
                    return true;
                }
                return false;
        }
    }

    public final Single checkResponse(Response response) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(response, "response");
                // isSuccessful covers codes 200 to 299. The body is ignored and only TRUE is
                // emitted. Example: 204 gives TRUE, while 404 gives an HttpException wrapping the
                // response.
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 1:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 2:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 3:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 4:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 5:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            case 6:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
            // Kind 7 and any other value, including 8, land here with the same behavior.
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccessful()) {
                    return Single.just(Boolean.TRUE);
                }
                return Single.error(new HttpException(response));
        }
    }
}
