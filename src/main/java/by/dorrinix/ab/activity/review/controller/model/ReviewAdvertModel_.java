/*
 * Chained setters for the review's advert model. The ReviewAdvertEntity and the
 * ReviewAdvertListener are each written to an inherited field after p() is called, and each setter
 * returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import app.advert.entity.ReviewAdvertEntity;

public final class ReviewAdvertModel_ extends ReviewAdvertModel {
  public final ReviewAdvertModel_ advertEntity(ReviewAdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  public final ReviewAdvertModel_ listener(ReviewAdvertListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewAdvertModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
