package by.dorrinix.ab.epoxy_holders.review;

import app.review.entity.ReviewEntity;

public final class ReviewModel_ extends ReviewModel {
  public final ReviewModel_ reviewEntity(ReviewEntity reviewEntity) {
    p();
    setReviewEntity(reviewEntity);
    return this;
  }

  public final ReviewModel_ width(int width) {
    p();
    setWidth(width);
    return this;
  }

  public final ReviewModel_ height(int height) {
    p();
    setHeight(height);
    return this;
  }

  public final ReviewModel_ listener(ReviewCallbacks listener) {
    p();
    setListener(listener);
    return this;
  }

  @Override
  public final ReviewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }
}
