/*
 * Switch lookup table sized by the ReviewStatsFilter value count, with indices 0, 1 and 2 holding
 * case numbers 1, 2 and 3. Each entry is set inside its own NoSuchFieldError guard, so a failing
 * entry leaves that slot at 0.
 */
package review;

import review.model.ReviewStatsFilter;

public abstract class PolarityMapping {
    public static final int[] $SwitchMap$polarity$Polarity;

    static {
        int[] ordinals = new int[ReviewStatsFilter.values().length];
        try {
            ReviewStatsFilter polarity = ReviewStatsFilter.POSITIVE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewStatsFilter polarity = ReviewStatsFilter.POSITIVE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ReviewStatsFilter polarity = ReviewStatsFilter.POSITIVE;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$polarity$Polarity = ordinals;
    }
}
