package by.dorrinix.ab.epoxy_holders.advert;

import by.dorrinix.ab.repository.model.advert.premium.AdvertPremiumType;

/**
 * Adds chainable setters for the premium type and sticker name. Each calls p() before writing its
 * field, and id returns this subtype so that chains keep the setters.
 */
public final class AdvertStickerModel_ extends AdvertStickerModel {
  public final AdvertStickerModel_ premiumType(AdvertPremiumType premiumType) {
    p();
    this.premiumType = premiumType;
    return this;
  }

  public final AdvertStickerModel_ stickerName(String stickerName) {
    p();
    this.stickerName = stickerName;
    return this;
  }

  @Override
  public final AdvertStickerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
