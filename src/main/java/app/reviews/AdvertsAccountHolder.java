/*
 * Holds an adverts options/counts repository and an account model, and rejects null for either one
 * at construction.
 */
package app.reviews;

import app.adverts.data.AdvertsOptionsCountsRepository;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertsAccountHolder {
    public final AdvertsOptionsCountsRepository advertsRepository;
    public final AccountModel onlinerAccountModule;

    public AdvertsAccountHolder(AdvertsOptionsCountsRepository advertsRepository, AccountModel onlinerAccountModule) {
        Intrinsics.checkNotNullParameter(advertsRepository, "advertsRepository");
        // The null-check message is "siteAccountModule", not the parameter name, so a failure
        // reports that string.
        Intrinsics.checkNotNullParameter(onlinerAccountModule, "siteAccountModule");
        this.advertsRepository = advertsRepository;
        this.onlinerAccountModule = onlinerAccountModule;
    }
}
