package by.dorrinix.ab.epoxy_holders.advert;

/**
 * Adds no members; AdvertClickListener2 casts it to UserAdvertsFragment.
 */
public interface AdvertListener extends AdvertIdCallback {}
