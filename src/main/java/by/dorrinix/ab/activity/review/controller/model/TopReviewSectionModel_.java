/*
 * Chained setters for the review's top section model. The ReviewTopSection data and the
 * ReviewDetailsHolder listener are each stored on an inherited field after p() runs, and each
 * setter returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.review.model.ReviewTopSection;

public final class TopReviewSectionModel_ extends TopReviewSectionModel {
  public final TopReviewSectionModel_ data(ReviewTopSection data) {
    p();
    this.data = data;
    return this;
  }

  public final TopReviewSectionModel_ listener(ReviewDetailsHolder listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final TopReviewSectionModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
