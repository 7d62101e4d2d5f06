/*
 * Loads one page of a user's bookmarked adverts that match a filter. The token must be non-null
 * and is always sent as a Bearer header. The filter becomes search parameters, the Page supplies
 * offset and limit, and errors pass through the error mapper.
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

public final class BookmarkAdvertsRepository {

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    public BookmarkAdvertsRepository(AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer) {
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
    }

    public final Observable getBookmarks(String token, AdvertsOptions advertsOptions, Page page) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(advertsOptions, "advertsOptions");
        Intrinsics.checkNotNullParameter(page, "page");
        // Unlike AdvertsRepository.getAdverts, an empty token is not turned into a null header, so
        // bookmarks are always requested with a header.
        String authorization = RxUtils.format(new Object[]{token}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(
            advertsApi.getBookmarkAdverts(authorization, MiscUtils.buildSearchParams(advertsOptions), page.getCurrentPosition(), page.getLimit()),
            errorTransformer);
    }
}
