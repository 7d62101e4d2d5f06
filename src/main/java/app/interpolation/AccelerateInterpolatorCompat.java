package app.interpolation;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Hands on to androidx's fast-out-slow-in curve (the name the app's animations use for it).
 */
public class AccelerateInterpolatorCompat extends FastOutSlowInInterpolator {
}
