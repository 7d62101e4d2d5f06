/*
 * Asks the server for option counts for an adverts filter. The filter is turned into query
 * parameters, the response is mapped through a shared mapping function, and errors are routed
 * through the error mapper.
 */
package app.adverts.data;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import advert.AdvertsOptions;

import rx.RxErrorTransformer;

import app.util.MiscUtils;

public final class AdvertsOptionsCountsRepository {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsOptionsCountsRepository(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    public final Observable getCounts(AdvertsOptions advertsOptions) {
        // The map step runs inside the error transform, so a failure thrown while mapping reaches
        // the error mapper just as network errors do.
        return RxErrorTransformer.transformObservable(
            advertsApi
                .getAdvertsOptionsCounts(MiscUtils.buildSearchParams(advertsOptions))
                .map(UploadCallbacks.OPTIONS_COUNTS),
            errorTransformer);
    }
}
