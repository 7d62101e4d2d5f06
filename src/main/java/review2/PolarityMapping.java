package review2;

import polarity.Polarity;

public abstract class PolarityMapping {
    public static final int[] $SwitchMap$polarity$Polarity;

    static {
        int[] ordinals = new int[Polarity.values().length];
        // Each slot is set in its own try, so a NoSuchFieldError leaves only that slot at 0.
        try {
            Polarity polarity = Polarity.POSITIVE;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Polarity polarity = Polarity.POSITIVE;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Polarity polarity = Polarity.POSITIVE;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$polarity$Polarity = ordinals;
    }
}
