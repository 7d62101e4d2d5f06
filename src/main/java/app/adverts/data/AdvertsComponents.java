/*
 * Gathers the adverts API, the dictionaries repository and an error mapper into one dependency
 * bundle. HttpErrorMapper reads its errorTransformer to parse error bodies, so that field must be
 * the mapper the rest of the data layer uses.
 */
package app.adverts.data;

import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertsComponents {

    public final AdvertsApi advertsApi;

    public final DictionariesRepository dictionariesRepository;

    public final ApiErrorMapper errorTransformer;

    public AdvertsComponents(
        AdvertsApi advertsApi,
        DictionariesRepository dictionariesRepository,
        ApiErrorMapper apiErrorTransformer) {
        // All three arguments are checked for null before assignment, so the three final fields
        // are never null.
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.dictionariesRepository = dictionariesRepository;
        this.errorTransformer = apiErrorTransformer;
    }
}
