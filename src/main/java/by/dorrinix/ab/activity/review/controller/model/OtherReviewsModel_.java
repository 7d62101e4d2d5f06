/*
 * Chained setters for the model of other reviews. The OtherReviewsEntity and the ReviewCallbacks
 * listener are stored on inherited fields after p() is called, and each setter returns this so
 * calls chain.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.epoxy_holders.review.ReviewCallbacks;
import reviews.OtherReviewsEntity;

public final class OtherReviewsModel_ extends OtherReviewsModel {
  public final OtherReviewsModel_ reviews(OtherReviewsEntity reviews) {
    p();
    this.reviews = reviews;
    return this;
  }

  public final OtherReviewsModel_ listener(ReviewCallbacks listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final OtherReviewsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
