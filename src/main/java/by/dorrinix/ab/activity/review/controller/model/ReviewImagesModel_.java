/*
 * Chained setters for one image of a review. The ReviewImage, its int position and the
 * ImageListener are stored on inherited fields after p() runs, and each setter returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import callback.ImageListener;

public final class ReviewImagesModel_ extends ReviewImagesModel {
  public final ReviewImagesModel_ image(ReviewImage image) {
    p();
    this.image = image;
    return this;
  }

  public final ReviewImagesModel_ position(int position) {
    p();
    this.position = position;
    return this;
  }

  public final ReviewImagesModel_ listener(ImageListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewImagesModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
