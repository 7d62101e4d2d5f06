package androidx.compose.animation.core;

/**
 * Two small steps the app's classes share: one hash step of a float field, and the position of a
 * mode that is stored as its position plus one.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * (hash + the float's hash) times the multiplier.
     */
    public static int f(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * The position of a mode stored as position + 1, e.g. 1 gives 0.
     */
    public static int h(int mode) {
        return mode - 1;
    }
}
