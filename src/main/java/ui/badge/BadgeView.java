/*
 * Text label whose subclasses supply optional text, text appearance and background resource ids;
 * the constructor applies each one that is non-null, then sets fixed padding.
 */
package ui.badge;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DeviceIdHelper;

public abstract class BadgeView extends AppCompatTextView {
    public abstract Integer getBackgroundRes();

    public abstract Integer getTextAppearanceRes();

    public abstract Integer getTextRes();

    public BadgeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        // These abstract getters run during construction, before subclass field initializers, so
        // they should return constants rather than read instance state.
        Number textRes = getTextRes();
        if (textRes != null) {
            setText(textRes.intValue());
        }
        Number textAppearanceRes = getTextAppearanceRes();
        if (textAppearanceRes != null) {
            setTextAppearance(context, textAppearanceRes.intValue());
        }
        Number backgroundRes = getBackgroundRes();
        if (backgroundRes != null) {
            setBackgroundResource(backgroundRes.intValue());
        }
        // Padding is set after the background, because setting a background resource can replace
        // the view's padding; values are 8 dp horizontally and 2 dp vertically.
        setPadding(DeviceIdHelper.dpToPixels(8.0f), DeviceIdHelper.dpToPixels(2.0f), DeviceIdHelper.dpToPixels(8.0f), DeviceIdHelper.dpToPixels(2.0f));
    }
}
