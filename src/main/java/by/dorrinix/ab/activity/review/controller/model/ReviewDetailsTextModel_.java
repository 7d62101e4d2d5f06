/*
 * Chained setter for the review text model. It stores the string after p() is called and returns
 * this, as id does.
 */
package by.dorrinix.ab.activity.review.controller.model;

public final class ReviewDetailsTextModel_ extends ReviewDetailsTextModel {
  public final ReviewDetailsTextModel_ review(String review) {
    p();
    this.review = review;
    return this;
  }

  @Override
  public final ReviewDetailsTextModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
