/*
 * Reports an advert's id to the held listener through onAdvertIdClick, the callback inherited from
 * AdvertIdCallback. The id is read from the stored AdvertEntity when the click happens, and the
 * clicked View itself is ignored.
 */
package by.dorrinix.ab.epoxy_holders.advert;

import android.view.View;

import app.advert.entity.AdvertEntity;
import app.advert.entity.AdvertShortEntity;

public final class AdvertClickListener implements View.OnClickListener {
    public final int classId;
    public final AdvertHolderListener listener;
    public final AdvertEntity advert;

    public AdvertClickListener(AdvertHolderListener listener, AdvertEntity advert, int classId) {
        this.classId = classId;
        this.listener = listener;
        this.advert = advert;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        // Stays null when no advert was given; the listener is then still called, with a null id,
        // rather than skipped.
        String advertId = null;
        AdvertEntity advertEntity = this.advert;
        AdvertIdCallback callback = this.listener;
        // Every classId takes the same path, and a null listener turns the click into a no-op.
        switch (classId) {
            case 0:
                if (callback != null) {
                    if (advertEntity != null) {
                        advertId = advertEntity.id;
                    }
                    if (advertEntity != null) {
                        AdvertShortEntity shortEntity = advertEntity.shortEntity;
                    }
                    callback.onAdvertIdClick(advertId);
                }
                return;
            default:
                if (callback != null) {
                    if (advertEntity != null) {
                        advertId = advertEntity.id;
                    }
                    if (advertEntity != null) {
                        AdvertShortEntity shortEntity = advertEntity.shortEntity;
                    }
                    callback.onAdvertIdClick(advertId);
                }
                return;
        }
    }
}
