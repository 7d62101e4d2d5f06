package app.reviews;

import advert.summary.CarReviewMapper;
import app.adverts.data.AdvertsApiHolder;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;

/**
 * Bundles the review API holder, account, review mapper and dictionaries repository. All four are
 * passed to e_2.l before being stored, so they are set once and never reassigned.
 */
public final class ReviewDependencies {

    public final AdvertsApiHolder reviewModel;
    public final AccountModel accountModel;
    public final CarReviewMapper reviewMapping;
    public final DictionariesRepository dictionariesRepository;

    public ReviewDependencies(
            AdvertsApiHolder reviewModel,
            AccountModel accountModel,
            CarReviewMapper mapping,
            DictionariesRepository dictionariesRepository
    ) {
        e_2.l(reviewModel, "reviewModel");
        e_2.l(accountModel, "accountModel");
        e_2.l(mapping, "mapping");
        e_2.l(dictionariesRepository, "dictionariesRepository");
        this.reviewModel = reviewModel;
        this.accountModel = accountModel;
        this.reviewMapping = mapping;

        this.dictionariesRepository = dictionariesRepository;
    }
}
