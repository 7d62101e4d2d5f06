/*
 * Receives the advert whose bookmark icon was tapped; AdvertLastUpModel passes it, with the
 * advert, to that icon's click listener.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import app.advert.entity.AdvertEntity;

public interface AdvertBookmarkListener {
    void onBookmarkClick(AdvertEntity advertEntity);
}
