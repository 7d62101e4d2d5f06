/*
 * Combines a rating and a stats value by pushing both sources into the presenter and returning the
 * rating object unchanged, so the combining works only through its side effects on the presenter.
 */
package by.dorrinix.ab.activity.advert;

import app.advert.entity.AdvertEntity;
import advert.AdvertsOptionCar;
import functional.BinaryFunction;
import app.review.ReviewsModelDetailsEntity;
import review.model.ReviewsStatsEntity;

public final class AdvertRatingCombiner implements BinaryFunction {

    public final AdvertPresenter presenter;
    public final AdvertEntity advert;

    @Override
    public Object apply(final Object rating, final Object stats) {

        // The rating is cast only to check its type, and the original object is what gets
        // returned.
        final ReviewsModelDetailsEntity itemRating = (ReviewsModelDetailsEntity) rating;
        final ReviewsStatsEntity itemStats = (ReviewsStatsEntity) stats;

        final AdvertEntity advert = this.advert;

        // A null advert passes null as the reviews source instead of failing.
        final AdvertsOptionCar advertOption = advert != null ? advert.advertOptionCar : null;
        final AdvertPresenter presenter = this.presenter;
        presenter.setReviewsSource(advertOption);
        presenter.setAdvertDetailsSource(itemStats);
        return rating;
    }

    public AdvertRatingCombiner(final AdvertPresenter presenter, final AdvertEntity advert) {
        this.presenter = presenter;
        this.advert = advert;
    }
}
