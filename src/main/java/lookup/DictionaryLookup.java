package lookup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import app.notification.entity.NotificationChannel2;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSettings;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationValue;

import com.google.android.material.resources.MaterialResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import settings.NotificationSettings2;

/**
 * The app's lookups in the server's dictionaries and the small conversions beside them.
 */
public final class DictionaryLookup {
    private DictionaryLookup() {
    }

    /**
     * The entry whose id is the given raw value, or null when there is no such entry or no list.
     */
    public static Dictionary find(String id, List<Dictionary> dictionaries) {
        if (id == null || dictionaries == null) {
            return null;
        }
        for (Dictionary dictionary : dictionaries) {
            if (id.equals(dictionary.getId())) {
                return dictionary;
            }
        }
        return null;
    }

    public static Dictionary lookup(String id, List<Dictionary> dictionaries) {
        return find(id, dictionaries);
    }

    /**
     * The server's settings of a saved search as the screen shows them: each channel offered,
     * none chosen yet, no other channels and no id.
     */
    public static NotificationSettings2 convert(NotificationSettings settings) {
        List<NotificationChannel2> channels = new ArrayList<>();
        if (settings != null && settings.getChannels() != null) {
            for (NotificationValue value : settings.getChannels()) {
                channels.add(new NotificationChannel2(value.getValue(), value.getTitle(), false, null, true));
            }
        }
        return new NotificationSettings2(channels, Collections.emptyList(), null, settings);
    }

    public static NotificationSettings2 orEmpty(NotificationSettings2 settings) {
        return settings != null ? settings : new NotificationSettings2(null, null, null, 15);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
