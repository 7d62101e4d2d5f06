/*
 * Loads the user's saved filters as an Observable. It picks a token source, then uses
 * UserFiltersMapper to fetch dictionaries and filters together and turn that pair into a
 * FilterResult, refreshing the cached filter list on the way. The four collaborators are fixed at
 * construction and shared with the mapper, which reads them through its owner reference.
 */
package app.reviews;

import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.storage.ItemList;
import kotlin.jvm.internal.Intrinsics;
import app.adverts.data.UserFiltersRepository;
import io.reactivex.rxjava3.core.Observable;
public final class UserFiltersInteractor {
    public final AccountModel accountModel;
    public final ManufacturerModelsLoader modelInteractor;
    public final UserFiltersRepository userFiltersRepository;
    public final ItemList cachedFilters;

    public UserFiltersInteractor(AccountModel accountModel, ManufacturerModelsLoader modelInteractor, UserFiltersRepository userFiltersRepository, ItemList cachedUserFiltersStorage) {
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(modelInteractor, "modelInteractor");
        Intrinsics.checkNotNullParameter(userFiltersRepository, "userFiltersRepository");
        Intrinsics.checkNotNullParameter(cachedUserFiltersStorage, "cachedUserFiltersStorage");
        this.accountModel = accountModel;
        this.modelInteractor = modelInteractor;
        this.userFiltersRepository = userFiltersRepository;
        this.cachedFilters = cachedUserFiltersStorage;
    }

    public final Observable loadUserFilters(String str) {
        Observable tokenSource;
        // Without a given token the account's own token is used.
        if (str == null || str.length() == 0) {
            // An empty string is treated like null, so both fall back to the account's token flow.
            tokenSource = this.accountModel.createUserFlow();
        } else {
            // Observable.just emits this one token and completes, so exactly one load runs on this
            // path.
            tokenSource = Observable.just(str);
        }
        // Mapper 0 turns each token into a zipped fetch of dictionaries and filters, and mapper 1
        // resolves that pair into a FilterResult. Because of flatMap, each token the account flow
        // emits starts its own fetch.
        return tokenSource.flatMap(new UserFiltersMapper(this, 0)).map(new UserFiltersMapper(this, 1));
    }
}
