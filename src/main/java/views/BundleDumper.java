package views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import by.dorrinix.ab.activity.advert.AdvertView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's small helpers: the text of a screen's extras, the children of a view group, a date as
 * the device writes it, the centrifuge channels of a user and the message of the advert screen.
 */
public final class BundleDumper {

    private BundleDumper() {
    }

    /**
     * Each extra as key=value, in braces, nested bundles written the same way.
     */
    public static StringBuilder dump(Bundle bundle) {
        StringBuilder builder = new StringBuilder("{");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            Object value = bundle.get(key);
            builder.append(key).append('=');
            if (value instanceof Bundle) {
                builder.append(dump((Bundle) value));
            } else {
                builder.append(value);
            }
        }
        return builder.append('}');
    }

    public static List<View> getChildren(ViewGroup parent) {
        List<View> children = new ArrayList<>(parent.getChildCount());
        for (int i = 0; i < parent.getChildCount(); i++) {
            children.add(parent.getChildAt(i));
        }
        return children;
    }

    public static List<View> getChildViews(ViewGroup parent) {
        return getChildren(parent);
    }

    public static List<View> children(ViewGroup parent) {
        return getChildren(parent);
    }

    public static String formatDate(Context context, Date date) {
        return android.text.format.DateFormat.getMediumDateFormat(context).format(date);
    }

    /**
     * The private channel of a user of the project, e.g. "$chat.user.42".
     */
    public static ArrayList<String> buildChannels(String project, Long userId) {
        ArrayList<String> channels = new ArrayList<>();
        channels.add(String.format(Locale.US, "$%s.user.%d", project, userId));
        return channels;
    }

    /**
     * The advert screen's message; bits of mask leave out the text resource (1), the text (2) and
     * the number (4).
     */
    public static void showMessage(AdvertView view, Integer textRes, String text, int number, int mask) {
        view.showMessage((mask & 1) != 0 ? null : textRes, (mask & 2) != 0 ? null : text, (mask & 4) != 0 ? 0 : number);
    }

    public static void showError(AdvertView view, Integer textRes, String text, int number, int mask) {
        showMessage(view, textRes, text, number, mask);
    }
}
