/*
 * Row callbacks. Extending AdvertIdCallback adds onAdvertIdClick, which AdvertClickListener and
 * AdvertIdRunnable call.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import app.advert.entity.AdvertEntity;

public interface AdvertHolderListener extends AdvertIdCallback {
    void onAdvertActionClick();

    void onAdvertSelected(AdvertEntity advertEntity);
}
