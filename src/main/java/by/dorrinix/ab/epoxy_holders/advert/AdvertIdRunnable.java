/*
 * Deferred action that reports the stored advert's id to the listener when perform is called.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;

public final class AdvertIdRunnable implements AdvertAction {
    public final AdvertHolderListener listener;
    public final AdvertEntity advert;

    public AdvertIdRunnable(AdvertHolderListener listener, AdvertEntity advert) {
        this.listener = listener;
        this.advert = advert;
    }

    @Override
    public final void perform() {
        AdvertIdCallback callback = this.listener;
        // With no listener, perform does nothing; a null advert still reaches the listener, as a
        // null id.
        if (callback != null) {
            AdvertEntity advertEntity = this.advert;
            String advertId = advertEntity != null ? advertEntity.id : null;
            if (advertEntity != null) {
                AdvertShortEntity shortEntity = advertEntity.shortEntity;
            }
            callback.onAdvertIdClick(advertId);
        }
    }
}
