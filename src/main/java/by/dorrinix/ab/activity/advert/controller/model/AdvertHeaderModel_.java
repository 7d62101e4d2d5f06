/*
 * Chained setter for the advert header model's title; like id, it returns this so calls chain.
 */
package by.dorrinix.ab.activity.advert.controller.model;

public final class AdvertHeaderModel_ extends AdvertHeaderModel {
  public final AdvertHeaderModel_ title(String title) {
    p();
    this.title = title;
    return this;
  }

  @Override
  public final AdvertHeaderModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
