/*
 * Chained setters for the advert's seller model. The advert, the AdvertView listener, the
 * phoneIndex int and the progress flag are each written to an inherited field after p() is called.
 * Each setter returns this so the calls chain.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import app.advert.entity.AdvertEntity;

public final class AdvertSellerModel_ extends AdvertSellerModel {
  public final AdvertSellerModel_ advertEntity(AdvertEntity advertEntity) {
    p();
    this.advertEntity = advertEntity;
    return this;
  }

  public final AdvertSellerModel_ listener(AdvertView listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final AdvertSellerModel_ phoneIndex(int phoneIndex) {
    p();
    this.phoneIndex = phoneIndex;
    return this;
  }

  public final AdvertSellerModel_ progress(boolean progress) {
    p();
    this.progress = progress;
    return this;
  }

  @Override
  public final AdvertSellerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
