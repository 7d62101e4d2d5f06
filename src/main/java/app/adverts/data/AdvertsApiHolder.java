/*
 * Bundles the adverts API with the error mapper so that callers can take both from one object. It
 * does no work of its own and holds no mutable state.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsApiHolder {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsApiHolder(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        // Each check throws on a null argument, so both public final fields are never null once
        // construction finishes.
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
