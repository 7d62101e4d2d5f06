package app.reviews;

import advert.summary.CarReviewMapper;
import app.adverts.data.AdvertsApiHolder;
import app.adverts.data.DictionariesRepository;
import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the review API holder, account, review mapper and dictionaries repository. All four are
 * passed to Intrinsics.checkNotNullParameter before being stored, so they are set once and never reassigned.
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
        Intrinsics.checkNotNullParameter(reviewModel, "reviewModel");
        Intrinsics.checkNotNullParameter(accountModel, "accountModel");
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        this.reviewModel = reviewModel;
        this.accountModel = accountModel;
        this.reviewMapping = mapping;

        this.dictionariesRepository = dictionariesRepository;
    }
}
