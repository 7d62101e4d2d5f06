package app.reviews;

import by.dorrinix.advert.account.AccountModel;
import com.google.common.base.e_2;
import reviewdata.ReviewRepository;

/**
 * Supplies the review repository and account to the review actions. ReviewActionFunction reads
 * only reviewsRepository from it.
 */
public final class ReviewsAccountHolder {
    public final ReviewRepository reviewsRepository;
    public final AccountModel portalAccountModule;

    public ReviewsAccountHolder(ReviewRepository reviewsRepository, AccountModel portalAccountModule) {
        e_2.l(reviewsRepository, "reviewsRepository");
        e_2.l(portalAccountModule, "portalAccountModule");
        this.reviewsRepository = reviewsRepository;
        this.portalAccountModule = portalAccountModule;
    }
}
