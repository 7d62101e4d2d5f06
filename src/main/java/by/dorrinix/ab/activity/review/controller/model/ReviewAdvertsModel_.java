/*
 * Chained setters for the review's adverts model. The ReviewAdvertsData and its listener go onto
 * inherited fields after p() runs, and each setter returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

public final class ReviewAdvertsModel_ extends ReviewAdvertsModel {
  public final ReviewAdvertsModel_ data(ReviewAdvertsData data) {
    p();
    this.data = data;
    return this;
  }

  public final ReviewAdvertsModel_ listener(ReviewAdvertsListener listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final ReviewAdvertsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
