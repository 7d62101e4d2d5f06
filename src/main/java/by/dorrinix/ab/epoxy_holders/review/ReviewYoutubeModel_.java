package by.dorrinix.ab.epoxy_holders.review;

import common.ReviewsWithStats;

public final class ReviewYoutubeModel_ extends ReviewYoutubeModel {
  public final ReviewYoutubeModel_ youtubeLink(ReviewsWithStats youtubeLink) {
    p();
    this.youtubeLink = youtubeLink;
    return this;
  }

  @Override
  public final ReviewYoutubeModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public final ReviewYoutubeModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }
}
