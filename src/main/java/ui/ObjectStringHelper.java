package ui;

import android.os.Parcel;

/**
 * The app's shared steps of toString, writeToParcel and table interpolation that the compiled
 * classes were merged into.
 */
public final class ObjectStringHelper {
    private ObjectStringHelper() {
    }

    /** The builder's text with the last value and the closing text (or character) appended. */
    public static String appendAndBuild(StringBuilder builder, Object value, Object end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A builder holding the three parts, to append more to. */
    public static StringBuilder concat(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** base plus fraction of the step from to to. */
    public static float interpolate(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** A present Integer: the presence flag, then the value. */
    public static void writeFlaggedInt(Parcel parcel, int flag, int value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }
}
