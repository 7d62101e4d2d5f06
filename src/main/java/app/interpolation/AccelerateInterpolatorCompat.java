package app.interpolation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Thin hand-on: the name under which the app uses androidx's fast-out-slow-in interpolator.
 */
public class AccelerateInterpolatorCompat extends FastOutSlowInInterpolator {
}
