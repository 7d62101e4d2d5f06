package ui;

import android.os.Parcel;

/**
 * The small steps the app's classes share: the end of a toString, writing a present Integer to a
 * Parcel after its presence flag, and one linear interpolation step.
 */
public final class ObjectStringHelper {

    private ObjectStringHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String append(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    /**
     * The presence flag, then the value.
     */
    public static void writeNullableInt(Parcel out, int flag, Integer value) {
        out.writeInt(flag);
        out.writeInt(value);
    }

    public static void writeFlaggedInt(Parcel out, int flag, Integer value) {
        writeNullableInt(out, flag, value);
    }

    public static void writeFlagAndInt(Parcel out, int flag, Integer value) {
        writeNullableInt(out, flag, value);
    }

    /**
     * start plus the step from current to next scaled by fraction.
     */
    public static float interpolate(float next, float current, float fraction, float start) {
        return ((next - current) * fraction) + start;
    }
}
