/*
 * Chained setters for the advert's VIN model. The advert, its AdvertCallback listener and the
 * progress flag each land on an inherited field after p() runs, and each setter returns this.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class AdvertVinModel_ extends AdvertVinModel {
  public final AdvertVinModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  public final AdvertVinModel_ listener(AdvertCallback listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final AdvertVinModel_ progress(boolean progress) {
    p();
    this.progress = progress;
    return this;
  }

  @Override
  public final AdvertVinModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
