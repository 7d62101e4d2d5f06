package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import com.google.common.base.e_2;

/**
 * Holds the adverts API with its error mapper. Both fields are final and assigned once in the
 * constructor.
 */
public final class AdvertsApiHolder {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsApiHolder(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        e_2.l(advertsApi, "advertsApi");
        e_2.l(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }
}
