/*
 * A single UnaryFunction class whose id selects the operation, used as steps in
 * UserFiltersInteractor's stream. Id 1 takes the zipped pair of dictionary map and UserFilters,
 * resolves the filters against the map, replaces the owner's cached list and wraps everything in a
 * FilterResult. Every other id takes a token and returns an ObservableSource. Id 0 zips
 * dictionaries with the user's filters, id 2 calls deleteUserFilter with the repository's
 * lastFilterChange, and any other id fetches the filters alone.
 */
package app.reviews;

import by.dorrinix.ab.repository.model.user_filter.UserFilters;
import by.dorrinix.ab.storage.ItemList;
import by.dorrinix.authentication.core.entity.User;
import kotlin.jvm.internal.Intrinsics;
import common.ReviewsWithStats;
import app.adverts.data.UserFiltersRepository;
import mellario.UserFilterResolver;
import functional.UnaryFunction;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import filters.FilterResult;
import lookup.DictionaryLookup;

import java.util.List;
import java.util.Map;

public final class UserFiltersMapper implements UnaryFunction {
    // Selects which operation apply() performs.
    public final int id;
    /**
     * owner supplies the account model, repositories and cache that every operation reads.
     */
    public final UserFiltersInteractor owner;

    public UserFiltersMapper(UserFiltersInteractor owner, int i) {
        this.id = i;
        this.owner = owner;
    }

    /**
     * apply routes ids 0 and 2 and any id other than 1 here. Id 1 has no case of its own in this
     * switch and would fall through to default.
     */
    public final ObservableSource loadFilters(String token) {
        Long userIdValue;
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(token, "token");
                Observable dictionaries = this.owner.modelInteractor.dictionariesRepository.getDictionaries();
                User user = this.owner.accountModel.currentUser();
                // String.valueOf on a null Long gives the text null, so with no current user the
                // repository receives that text as the user id.
                String userId = String.valueOf(user != null ? Long.valueOf(user.id) : null);
                ObservableSource userFilters = this.owner.userFiltersRepository.getUserFilters(token, userId);
                MappingFunctions mappingFunctions = MappingFunctions.USER_FILTERS_FUNCTION;
                // zip pairs each dictionaries emission with the matching filters emission through
                // USER_FILTERS_FUNCTION. The combined value is what id 1 reads, with the map first
                // and the UserFilters second.
                return Observable.zip(dictionaries, userFilters, mappingFunctions);
            case 2:
                Intrinsics.checkNotNullParameter(token, "token");
                UserFiltersRepository userFiltersRepository = this.owner.userFiltersRepository;
                User currentUser = this.owner.accountModel.currentUser();
                Long idValue = currentUser != null ? Long.valueOf(currentUser.id) : null;
                // Unlike case 0 and the default case, a missing user here yields a real null id
                // rather than the text null.
                String idText = idValue != null ? idValue.toString() : null;
                return userFiltersRepository.deleteUserFilter(token, idText, userFiltersRepository.lastFilterChange);
            default:
                Intrinsics.checkNotNullParameter(token, "token");
                UserFiltersRepository userFiltersRepository2 = this.owner.userFiltersRepository;
                User filterUser = this.owner.accountModel.currentUser();
                if (filterUser != null) {
                    userIdValue = Long.valueOf(filterUser.id);
                } else {
                    userIdValue = null;
                }
                // Same user id handling as case 0, but without the dictionaries zip, so the stream
                // emits the raw repository result.
                return userFiltersRepository2.getUserFilters(token, String.valueOf(userIdValue));
        }
    }

    @Override // functional.UnaryFunction
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                return loadFilters((String) obj);
            case 1:
                ReviewsWithStats reviewsWithStats = (ReviewsWithStats) obj;
                Intrinsics.checkNotNullParameter(reviewsWithStats, "it");
                Map map = (Map) reviewsWithStats.getFirst();
                UserFilters userFilters = (UserFilters) reviewsWithStats.getSecond();
                // resolveFilters is given the dictionary map before the filter list is cached and
                // returned, so both outputs come after resolution.
                UserFilterResolver.resolveFilters(userFilters, map);
                ItemList itemList = this.owner.cachedFilters;
                List list = userFilters.filters;
                Intrinsics.checkNotNullParameter(list, "filters");
                // Clearing and then calling addAll replaces the cache contents wholesale. An empty
                // filter list leaves the cache empty rather than keeping the old entries.
                itemList.items.clear();
                itemList.items.addAll(list);
                // The notification settings pass through DictionaryLookup.convert and are bundled
                // with the filter list and the same dictionary map.
                return new FilterResult(list, map, DictionaryLookup.convert(userFilters.notificationsSettings));
            case 2:
                return loadFilters((String) obj);
            default:
                return loadFilters((String) obj);
        }
    }
}
