/*
 * Chained setters for the manufacturer rating details row: each calls onMutation() before storing
 * its value, and every setter and id(CharSequence) returns this.
 */
package by.dorrinix.ab.epoxy_holders.review.review_rating.details;

import app.review.AuthorTab;
import app.review.ReviewsModelDetailsEntity;

public final class ReviewRatingDetailsManufacturerModel_ extends ReviewRatingDetailsManufacturerModel {
  public final ReviewRatingDetailsManufacturerModel_ listener(ReviewDetailsListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public final ReviewRatingDetailsManufacturerModel_ tabState(AuthorTab tabState) {
    onMutation();
    this.tabState = tabState;
    return this;
  }

  /**
   * The setter's name differs from the field it fills: the value lands in reviewEntity.
   */
  public final ReviewRatingDetailsManufacturerModel_ reviewsDetailsEntity(ReviewsModelDetailsEntity reviewsDetailsEntity) {
    onMutation();
    this.reviewEntity = reviewsDetailsEntity;
    return this;
  }

  @Override
  public final ReviewRatingDetailsManufacturerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
