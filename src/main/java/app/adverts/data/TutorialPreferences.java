package app.adverts.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.base.e_2;

/**
 * Uses the private "preferences_tutorial" file, separate from the "STORAGE" file.
 */
public final class TutorialPreferences {

    public final SharedPreferences preferences;

    public TutorialPreferences(Context context) {
        e_2.l(context, "context");
        this.preferences = context.getSharedPreferences("preferences_tutorial", Context.MODE_PRIVATE);
    }
}
