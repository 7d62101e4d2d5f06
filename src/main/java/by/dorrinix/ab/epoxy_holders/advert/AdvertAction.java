/*
 * A no-argument action; AdvertIdRunnable implements it, and AdvertPhotoModel passes one to its
 * holder.
 */
package by.dorrinix.ab.epoxy_holders.advert;

public interface AdvertAction {
    void perform();
}
