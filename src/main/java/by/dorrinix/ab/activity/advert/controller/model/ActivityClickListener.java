/*
 * Click listener that, whenever its callback is non-null, casts it to AdvertActivity and calls
 * loadVinInfo; a null callback makes a click do nothing, and a callback of another type throws
 * ClassCastException.
 */
package by.dorrinix.ab.activity.advert.controller.model;

import android.view.View;

import by.dorrinix.ab.activity.advert.AdvertActivity;

public final class ActivityClickListener implements View.OnClickListener {

    public final AdvertCallback callback;
    public final boolean repeat;

    public ActivityClickListener(AdvertCallback callback, boolean repeat) {
        this.callback = callback;
        this.repeat = repeat;
    }

    @Override
    public final void onClick(View view) {
        AdvertCallback callback = this.callback;
        if (repeat && callback != null) {
            ((AdvertActivity) callback).loadVinInfo();
        }
        if (!repeat && callback != null) {
            ((AdvertActivity) callback).loadVinInfo();
        }
    }
}
