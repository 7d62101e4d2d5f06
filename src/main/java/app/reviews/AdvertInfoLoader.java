/*
 * Builds the reactive pipelines that load a single advert, or a page of adverts for given options,
 * for the current account. Each pipeline starts from the account model's user flow and passes
 * every emitted value to a flatMap step that issues the request. The result is then mapped by a
 * second step object. Both step objects receive this loader and read its public final fields.
 */
package app.reviews;

import io.reactivex.rxjava3.core.Observable;
import advert.AdvertsOptions;
import advert.summary.AdvertSummaryMapper;
import advert.summary.AuthorProfileMapper;
import app.adverts.data.AdvertsRepository;
import by.dorrinix.advert.account.AccountModel;
import by.dorrinix.ab.repository.model.Page;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class AdvertInfoLoader {

    public final AdvertsRepository advertsModel;
    public final AccountModel accountModel;

    public final AdvertSummaryMapper advertsMapping;
    public final AuthorProfileMapper profileMapping;

    /**
     * Each dependency is null-checked before it is stored. The label in each check is the field
     * name, so a null mapper is reported as "advertsMapping" or "profileMapping".
     */
    public AdvertInfoLoader(
            AdvertsRepository advertsModel,
            AccountModel accountModel,
            AdvertSummaryMapper mapping,
            AuthorProfileMapper authorProfileMapper
    ) {
        Intrinsics.checkNotNullParameter(advertsModel, "advertsModel");
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(mapping, "advertsMapping");
        Intrinsics.checkNotNullParameter(authorProfileMapper, "profileMapping");
        this.advertsModel = advertsModel;
        this.accountModel = accountModel;

        this.advertsMapping = mapping;
        this.profileMapping = authorProfileMapper;
    }


    /**
     * The uuid is passed to Intrinsics.checkNotNullParameter before any token is requested. The loaded advert is then mapped
     * with param.
     */
    public Observable loadAdvert(String uuid, Map param) {
        // The check runs when the method is called, not on subscription, so a null id fails before
        // the user flow starts.
        Intrinsics.checkNotNullParameter(uuid, "advertId");

        return accountModel.createUserFlow()
                .flatMap(new RequestStepFunction(this, uuid, 1))
                .map(new AdvertsMapper(this, param, 0));
    }

    /**
     * Neither argument is null-checked here; both go straight into the TokenPageLoader step.
     */
    public Observable loadAdvertForPage(AdvertsOptions advert, Page page) {
        return accountModel.createUserFlow()
                .flatMap(new TokenPageLoader(this, advert, page, 0))
                .map(new AdvertsFunctions(this, 0));
    }

}
