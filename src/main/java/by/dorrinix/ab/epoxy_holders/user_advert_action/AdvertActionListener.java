package by.dorrinix.ab.epoxy_holders.user_advert_action;

// Receives the user's advert action clicks; the handlers cast it to UserAdvertsFragment.
public interface AdvertActionListener {
}
