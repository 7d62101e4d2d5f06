/*
 * Chained setters for the model of positive and negative reviews. The raw reviews List and the
 * AdvertReviewModel listener go onto inherited fields after p() is called, and each setter returns
 * this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import java.util.List;

public final class PositiveAndNegativeReviewsModel_ extends PositiveAndNegativeReviewsModel {
  public final PositiveAndNegativeReviewsModel_ reviews(List reviews) {
    p();
    this.reviews = reviews;
    return this;
  }

  public final PositiveAndNegativeReviewsModel_ listener(AdvertReviewModel listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final PositiveAndNegativeReviewsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
