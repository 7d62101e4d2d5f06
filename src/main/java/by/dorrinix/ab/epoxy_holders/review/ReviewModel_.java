/*
 * Chained setters for a review row's model: each calls p() first, stores one inherited field
 * (entity, width, height or listener) and returns this.
 */
package by.dorrinix.ab.epoxy_holders.review;

import app.review.entity.ReviewEntity;

public final class ReviewModel_ extends ReviewModel {
  public final ReviewModel_ reviewEntity(ReviewEntity reviewEntity) {
    p();
    this.reviewEntity = reviewEntity;
    return this;
  }

  public final ReviewModel_ width(int width) {
    p();
    this.width = width;
    return this;
  }

  public final ReviewModel_ height(int height) {
    p();
    this.height = height;
    return this;
  }

  public final ReviewModel_ listener(ReviewCallbacks listener) {
    p();
    this.listener = listener;
    return this;
  }

  /**
   * Overridden only to narrow the return type, so id(...) chains with the setters above.
   */
  @Override
  public final ReviewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }
}
