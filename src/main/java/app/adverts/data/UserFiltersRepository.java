/*
 * Lists and deletes a user's saved filters through the adverts API, sending the access token as a
 * Bearer header and routing errors through the error mapper. Deletion maps the raw response
 * through DeleteUserFilterMapper, which checks the status and then removes the filter from this
 * repository's cachedUserFiltersStorage. The cache is shared mutable state that both this class
 * and the mapper touch.
 */
package app.adverts.data;

import io.reactivex.rxjava3.core.Observable;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.api.AdvertsApi;
import by.dorrinix.ab.storage.ItemList;
import by.dorrinix.authentication.core.backend.ApiErrorMapper;

import kotlin.jvm.internal.Intrinsics;

import rx.RxErrorTransformer;

import util.RxUtils;

public final class UserFiltersRepository {

    public final AccountModel accountModel;

    public final AdvertsApi advertsApi;

    public final ApiErrorMapper errorTransformer;

    /**
     * Shared cache of the user's filters. DeleteUserFilterMapper removes entries from its items
     * list in place after each successful deletion.
     */
    public final ItemList cachedUserFiltersStorage;

    public long lastFilterChange;

    public UserFiltersRepository(AccountModel accountModel, AdvertsApi advertsApi, ApiErrorMapper apiErrorTransformer, ItemList cachedUserFiltersStorage) {
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(advertsApi, "advertsApi");
        Intrinsics.checkNotNullParameter(apiErrorTransformer, "errorTransformer");
        Intrinsics.checkNotNullParameter(cachedUserFiltersStorage, "cachedUserFiltersStorage");
        this.accountModel = accountModel;
        this.advertsApi = advertsApi;
        this.errorTransformer = apiErrorTransformer;
        this.cachedUserFiltersStorage = cachedUserFiltersStorage;
    }

    /**
     * Only the token is null-checked. userId goes to the API call unchecked.
     */
    public final Observable getUserFilters(String accessToken, String userId) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        String authorization = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        return RxErrorTransformer.transformObservable(advertsApi.userFilters(authorization, userId), errorTransformer);
    }

    public final Observable deleteUserFilter(String accessToken, String userId, long filterId) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        String authorization = RxUtils.format(new Object[]{accessToken}, 1, "Bearer %s", "format(...)");
        // The mapper runs inside the error transform, so an HttpException for a failed status goes
        // through the error mapper. The cache is pruned only on success.
        return RxErrorTransformer.transformObservable(
            advertsApi
                .deleteUserFilter(authorization, userId, filterId)
                .map(new DeleteUserFilterMapper(this, filterId)),
            errorTransformer);
    }
}
