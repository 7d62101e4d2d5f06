/*
 * Opens a private SharedPreferences file under a fixed name, so every instance reads and writes
 * the same stored review data.
 */
package by.dorrinix.core.review;

import android.content.Context;
import android.content.SharedPreferences;

public final class ReviewPreferences {

    public final SharedPreferences preferences;

    public ReviewPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("by.dorrinix.core.review.preferences", Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

}
