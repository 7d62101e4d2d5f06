/*
 * Chained setter for the advert timings model's entity. It writes the field after p() is called
 * and, like id, returns this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class AdvertTimingsModel_ extends AdvertTimingsModel {
  public final AdvertTimingsModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  @Override
  public final AdvertTimingsModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
