/*
 * Sets the YouTube link on the video row's model, and keeps withDefaultId returning this subclass
 * so both chain.
 */
package by.dorrinix.ab.epoxy_holders.review;

import common.ReviewsWithStats;

public final class ReviewYoutubeModel_ extends ReviewYoutubeModel {
  public final ReviewYoutubeModel_ youtubeLink(ReviewsWithStats youtubeLink) {
    p();
    this.youtubeLink = youtubeLink;
    return this;
  }

  @Override
  public final ReviewYoutubeModel_ withDefaultId() {
    super.withDefaultId();
    return this;
  }
}
