package navigation;

import android.content.Context;
import android.content.Intent;

import by.dorrinix.ab.activity.adverts.AdvertsActivity;

/**
 * The intent of the adverts list, the screen a link with no known target opens.
 */
public final class AdvertsIntents {

    private AdvertsIntents() {
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AdvertsActivity.class);
    }
}
