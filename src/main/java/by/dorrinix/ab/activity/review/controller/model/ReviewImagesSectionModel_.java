/*
 * Chained setters for the review's image section. The list of ReviewImage, the selectedImage int
 * and the ImageActionListener each go onto an inherited field after p() is called, and each setter
 * returns this. The list reference is stored as passed.
 */
package by.dorrinix.ab.activity.review.controller.model;

import by.dorrinix.ab.repository.model.car_review.ReviewImage;
import java.util.List;

public final class ReviewImagesSectionModel_ extends ReviewImagesSectionModel {
  public final ReviewImagesSectionModel_ images(List<ReviewImage> images) {
    p();
    this.images = images;
    return this;
  }

  public final ReviewImagesSectionModel_ selectedImage(int selectedImage) {
    p();
    this.selectedImage = selectedImage;
    return this;
  }

  public final ReviewImagesSectionModel_ listener(ImageActionListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewImagesSectionModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
