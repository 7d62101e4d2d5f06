/*
 * Chained setter for the short advert model's entity. It writes the field after p() is called and,
 * like id, returns this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class AdvertShortModel_ extends AdvertShortModel {
  public final AdvertShortModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  @Override
  public final AdvertShortModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
