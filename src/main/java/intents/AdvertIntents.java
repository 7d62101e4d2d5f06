/*
 * Builds the explicit intent that opens AdvertActivity for a single advert, carrying the advert id
 * as a string extra; starting it is left to the caller.
 */
package intents;

import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.advert.AdvertActivity;

/**
 * The intent that opens an advert's screen.
 */
public final class AdvertIntents {

    private AdvertIntents() {
    }

    public static Intent createIntent(Context context, String advertId) {
        Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtra("advert_id", advertId);
        return intent;
    }
}
