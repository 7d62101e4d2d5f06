/*
 * Reads parcelable extras from an Intent by name, with each method passing the class token
 * straight to the matching typed Intent getter and returning its result unchanged.
 */
package app.compat;

import android.content.Intent;

import java.util.ArrayList;

public abstract class IntentCompat {
    public static <T> T[] getParcelableArrayExtra(Intent intent, String name, Class<T> clazz) {
        return intent.getParcelableArrayExtra(name, clazz);
    }

    public static <T> ArrayList<T> getParcelableArrayListExtra(Intent intent, String name, Class<? extends T> clazz) {
        return intent.getParcelableArrayListExtra(name, clazz);
    }

    public static <T> T getParcelableExtra(Intent intent, String name, Class<T> clazz) {
        return intent.getParcelableExtra(name, clazz);
    }
}
