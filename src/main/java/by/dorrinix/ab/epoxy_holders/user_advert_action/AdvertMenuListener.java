package by.dorrinix.ab.epoxy_holders.user_advert_action;

// Listener for the advert's popup menu actions.
public interface AdvertMenuListener extends AdvertActionListener {
}
