/*
 * Fetches adverts lists, single advert details and a user's adverts from the adverts API, paged by
 * a Page's position and limit. Each call builds a Bearer header from the access token, and each
 * returned Observable passes through the error mapper. The filter is turned into search parameters
 * by MiscUtils.buildSearchParams. Only getAdverts treats an empty token as anonymous. The other
 * calls always send a header.
 */
package app.adverts.data;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.repository.model.Page;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import advert.AdvertsOptions;

import rx.RxErrorTransformer;

import util.RxUtils;

import app.util.MiscUtils;

public final class AdvertsRepository {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public AdvertsRepository(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    public final Observable getAdverts(String accessToken, AdvertsOptions advertsOptions, Page page) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(advertsOptions, "advertsOptions");
        Intrinsics.checkNotNullParameter(page, "page");
        // An empty token gives a null header, so the adverts list can be fetched without signing
        // in. A non-empty token such as "abc" becomes "Bearer abc".
        String bearerToken = accessToken.length() == 0 ? null : RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(
            advertsApi.getAdverts(bearerToken, MiscUtils.buildSearchParams(advertsOptions), page.getCurrentPosition(), page.getLimit()),
            errorTransformer);
    }

    public final Observable getAdvertDetails(String accessToken, String advertId) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(advertId, "advertId");
        // There is no empty-token branch here, so an empty token still produces a header, "Bearer
        // " followed by nothing.
        String bearerToken = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(advertsApi.getAdvertDetails(bearerToken, advertId), errorTransformer);
    }

    /**
     * A user's adverts, one page; the token is sent as "Bearer <token>".
     */
    public final Observable getUserAdverts(String accessToken, String userId, Page page) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(page, "page");
        // As in getAdvertDetails, the header is always built, even for an empty token.
        String bearerToken = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(
            advertsApi.getUserAdverts(bearerToken, userId, page.getCurrentPosition(), page.getLimit()),
            errorTransformer);
    }
}
