/*
 * Chained setter for the review status model. It writes the ReviewStatusEntity to the inherited
 * field after p() runs and returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.review.ReviewStatusEntity;

public final class ReviewStatusModel_ extends ReviewStatusModel {
  public final ReviewStatusModel_ reviewStatusEntity(ReviewStatusEntity reviewStatusEntity) {
    p();
    this.reviewStatusEntity = reviewStatusEntity;
    return this;
  }

  @Override
  public final ReviewStatusModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
