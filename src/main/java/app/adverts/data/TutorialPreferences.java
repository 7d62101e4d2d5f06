/*
 * Opens the private "preferences_tutorial" shared preferences file and exposes it through a final
 * field.
 */
package app.adverts.data;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialPreferences {

    public final SharedPreferences preferences;

    public TutorialPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike AdvertsCountCache, the returned preferences are stored without a null check.
        this.preferences = context.getSharedPreferences("preferences_tutorial", Context.MODE_PRIVATE);
    }
}
