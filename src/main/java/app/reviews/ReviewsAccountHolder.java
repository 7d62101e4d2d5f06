/*
 * Holds the review repository and the account module, each checked non-null before it is stored.
 * ReviewActionFunction reads reviewsRepository from this holder to send edits and marks.
 */
package app.reviews;

import by.dorrinix.advert.account.AccountModel;
import kotlin.jvm.internal.Intrinsics;
import reviewdata.ReviewRepository;

public final class ReviewsAccountHolder {
    public final ReviewRepository reviewsRepository;
    public final AccountModel portalAccountModule;

    public ReviewsAccountHolder(ReviewRepository reviewsRepository, AccountModel portalAccountModule) {
        Intrinsics.checkNotNullParameter(reviewsRepository, "reviewsRepository");
        Intrinsics.checkNotNullParameter(portalAccountModule, "portalAccountModule");
        this.reviewsRepository = reviewsRepository;
        this.portalAccountModule = portalAccountModule;
    }
}
