/*
 * Interpolates animation progress through a table of evenly spaced samples, which needs at least
 * two entries.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import ui.ObjectStringHelper;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float[] values;

    public final float stepSize;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        this.stepSize = 1.0f / (float) (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // Example: five values give step 0.25, and input 0.6 gives index 2 and fraction (0.6 -
        // 0.5) / 0.25 = 0.4 between values[2] and values[3]. Inputs at or past either end return
        // exactly 0 or 1, not the table's end values.
        int index = Math.min((int) (((float) (values.length - 1)) * input), values.length - 2);
        float step = this.stepSize;
        // Interpolates between the two table entries around the input
        return ObjectStringHelper.interpolate(values[index + 1], values[index], (input - (((float) index) * step)) / step, values[index]);
    }
}
