/*
 * Adds chainable setters for the listener and photo fields. Each setter calls p() before storing
 * the value, and id is overridden to return this subtype.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ab.repository.model.AdvertImage;

public final class AdvertPhotoModel_ extends AdvertPhotoModel {
  public final AdvertPhotoModel_ listener(AdvertAction listener) {
    p();
    this.listener = listener;
    return this;
  }

  public final AdvertPhotoModel_ photo(AdvertImage photo) {
    p();
    this.photo = photo;
    return this;
  }

  @Override
  public final AdvertPhotoModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
