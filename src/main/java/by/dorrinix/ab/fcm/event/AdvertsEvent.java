/*
 * Turns an adverts push message into the PendingIntent its notification opens. The filter ids come
 * from a FiltersParser over the message and Moshi, held in a LazyValue. Exactly one id opens
 * AdvertsActivity for that filter, and any other count opens the intent returned by p0.v.
 */
package by.dorrinix.ab.fcm.event;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.adverts.AdvertsActivity;
import by.dorrinix.ab.activity.favorites.FavoritesActivity;

import com.squareup.moshi.Moshi;

import io.reactivex.rxjava3.internal.operators.observable.p0;

import java.util.List;

import kotlin.collections.CollectionsKt;

import lazy.LazyValue;

import com.google.firebase.messaging.RemoteMessage;

import app.push.BaseMessageHandler;

public final class AdvertsEvent extends BaseMessageHandler {

    /**
     * Read as a List of String ids. A null value is treated like any list whose size is not one.
     */
    public final LazyValue filterIds;

    public AdvertsEvent(final RemoteMessage remoteMessage, final Moshi moshi) {
        super(remoteMessage, moshi);
        this.filterIds = new LazyValue(new FiltersParser(remoteMessage, moshi));
    }

    @Override
    public final PendingIntent buildPendingIntent(final int requestCode, final Context context) {
        final List ids = (List) filterIds.getValue();
        final PendingIntent result;
        if (ids != null && ids.size() == 1) {
            final int defaultMode = AdvertsActivity.DEFAULT_MODE;
            final List currentIds = (List) filterIds.getValue();
            String filterId = currentIds != null ? (String) CollectionsKt.first(currentIds) : null;
            // Long.parseLong throws NumberFormatException for a non-numeric id. For the list
            // ["42"], the FILTER_ID extra is the Long 42.
            Long id = filterId != null ? Long.parseLong(filterId) : null;

            final Intent intent = new Intent(context, AdvertsActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an AdvertsActivity already on top of the
            // task instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("FILTER_ID", id);
            result = createPendingIntent(context, intent, requestCode);
        } else {
            final int defaultPosition = FavoritesActivity.DEFAULT_POSITION;
            final Intent intent = p0.v(context, true);
            result = createPendingIntent(context, intent, requestCode);
        }
        return result;
    }

    @Override
    public final Integer getRequestCode() {
        return 1248842469;
    }
}
