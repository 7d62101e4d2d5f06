package app.review;

/** Switch case numbers for {@link Mode} constants, indexed by ordinal. */
public abstract class ModeMapping {
    public static final int[] MODE_CASES;

    static {
        // Ordinal 0 maps to case 1 and ordinal 1 to case 2. Any other ordinal stays 0.
        int[] cases = new int[Mode.values().length];
        try {
            cases[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        MODE_CASES = cases;
    }
}
