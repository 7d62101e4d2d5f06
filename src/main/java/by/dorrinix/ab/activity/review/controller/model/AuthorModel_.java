/*
 * Chained setters for the review author model. The CarAuthor and the ReviewEpoxyModel listener go
 * onto inherited fields after p() is called, and each setter returns this.
 */
package by.dorrinix.ab.activity.review.controller.model;

import author.CarAuthor;
import review.decor.ReviewEpoxyModel;

public final class AuthorModel_ extends AuthorModel {
  public final AuthorModel_ carAuthor(CarAuthor carAuthor) {
    p();
    this.carAuthor = carAuthor;
    return this;
  }

  public final AuthorModel_ listener(ReviewEpoxyModel listener) {
    p();
    this.listener = listener;
    return this;
  }

  @Override
  public final AuthorModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
