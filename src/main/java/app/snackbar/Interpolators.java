/*
 * Holds the shared interpolator that SnackbarCallback applies when sliding a snackbar out; it is
 * built once in the static initializer.
 */
package app.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.interpolation.AccelerateInterpolatorCompat;

public abstract class Interpolators {
    public static final AccelerateInterpolatorCompat FAST_OUT_SLOW_IN_INTERPOLATOR;

    static {
        new LinearInterpolator();
        FAST_OUT_SLOW_IN_INTERPOLATOR = new AccelerateInterpolatorCompat();
        new DecelerateInterpolator();
    }
}
