package helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.tracing.Trace;

import by.dorrinix.ab.fragment.car.AdvertCreationCarView;
import by.dorrinix.ab.repository.model.user_filter.AdvertEnginePower;
import by.dorrinix.advert.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

/**
 * The app's small formatting and lifecycle helpers: engine figures and dictionary names as shown,
 * the coroutine scope of a screen, the car screen's error message, drawable tinting.
 */
public final class AdvertFormat {
    private AdvertFormat() {
    }

    /**
     * The power with its unit ("150 hp", "110 kW"), or null when there is no value.
     */
    public static String formatPower(Context context, AdvertEnginePower power) {
        if (power == null || power.value == null) {
            return null;
        }
        int unit = "kw".equalsIgnoreCase(power.unit) ? R.string.label_power_unit_kw : R.string.label_power_unit_hp;
        return power.value + " " + context.getString(unit);
    }

    public static String formatTorque(Context context, Integer torque) {
        return torque != null ? context.getString(R.string.label_torque_value, torque) : null;
    }

    /**
     * A dictionary name as a value in the summary: its first letter in upper case.
     */
    public static String formatText(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * The car screen's error with its default arguments: bit 1 of mask leaves out the message
     * resource, bit 2 the text, bit 4 the duration (a long snackbar).
     */
    public static void showSnackbarError(AdvertCreationCarView view, Integer messageRes, String message, int mask) {
        view.showSnackbarError((mask & 1) != 0 ? null : messageRes, (mask & 2) != 0 ? null : message, Snackbar.LENGTH_LONG);
    }

    public static Drawable wrap(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }
}
