package by.dorrinix.ab.epoxy_holders.advert;

/**
 * Adds no members; AdvertSubscriptionClickListener casts it to UserAdvertsFragment.
 */
public interface AdvertListener extends AdvertIdCallback {}
