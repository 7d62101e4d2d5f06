/*
 * Receives an advert id from click handlers; that id may be null.
 */
package by.dorrinix.ab.epoxy_holders.advert;

public interface AdvertIdCallback {
    void onAdvertIdClick(String advertId);
}
