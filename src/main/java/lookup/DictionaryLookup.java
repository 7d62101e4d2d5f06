package lookup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import app.notification.entity.NotificationChannel2;

import by.dorrinix.ab.repository.model.Dictionary;
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSavedPeriod;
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
     * The server's settings of a saved search as the screen shows them: each channel offered and
     * each period as the other channels, those of the saved values chosen (periods enabled while a
     * channel is), and no id.
     */
    public static NotificationSettings2 convert(NotificationSettings settings) {
        NotificationSavedPeriod saved = settings != null ? settings.getValues() : null;
        List<NotificationChannel2> channels = new ArrayList<>();
        if (settings != null && settings.getChannels() != null) {
            for (NotificationValue value : settings.getChannels()) {
                boolean chosen = saved != null && saved.getChannels() != null && saved.getChannels().contains(value.getValue());
                channels.add(new NotificationChannel2(value.getValue(), value.getTitle(), chosen, null, true));
            }
        }
        NotificationSettings2 converted = new NotificationSettings2(channels, Collections.emptyList(), null, settings);
        List<NotificationChannel2> periods = new ArrayList<>();
        if (settings != null && settings.getPeriods() != null) {
            for (NotificationValue value : settings.getPeriods()) {
                boolean chosen = saved != null && value.getValue().equals(saved.getPeriod());
                periods.add(new NotificationChannel2(value.getValue(), value.getTitle(), chosen, null, converted.isEnabled()));
            }
        }
        return new NotificationSettings2(channels, periods, null, settings);
    }

    public static NotificationSettings2 orEmpty(NotificationSettings2 settings) {
        return settings != null ? settings : new NotificationSettings2(null, null, null, 15);
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
