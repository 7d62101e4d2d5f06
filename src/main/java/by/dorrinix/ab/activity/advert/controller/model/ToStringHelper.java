package by.dorrinix.ab.activity.advert.controller.model;

import android.os.Parcel;

/**
 * The small steps the app's data classes share: one hash step (the hash so far plus the value's
 * hash, times the multiplier, null counting 0), the end of a toString, and writing a present
 * Boolean to a Parcel.
 */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }

    public static int hash(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return addHash(value, hash, multiplier);
    }

    /**
     * The text, built with room for capacity characters.
     */
    public static String build(int capacity, String text, String unused) {
        return new StringBuilder(capacity).append(text).toString();
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendBooleanAndClose(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String closeValue(StringBuilder builder, Object value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder startBuilder(String text, String next) {
        return new StringBuilder(text).append(next);
    }

    public static String withLabel(String text, String label) {
        return text + label;
    }

    public static String i(String text, String next) {
        return text + next;
    }

    /**
     * The text of a review of the app, with the app's user agent after it so the report tells
     * which build and device it came from.
     */
    public static String encode(String text, String userAgent) {
        return text + "\n\n" + userAgent;
    }

    /**
     * The scene a view group showed, told that it is left.
     */
    public static void exitCurrentScene(Object scene) {
        if (scene instanceof androidx.transition.Scene) {
            ((androidx.transition.Scene) scene).exit();
        }
    }

    /**
     * Takes a value a step needs no more of.
     */
    public static void consume(Object value) {
    }

    /**
     * The presence flag, then the value as 1 or 0.
     */
    public static void writeFlagAndBoolean(Parcel out, int flag, Boolean value) {
        out.writeInt(flag);
        out.writeInt(value ? 1 : 0);
    }

    public static void writeMarkedBoolean(Parcel out, int flag, Boolean value) {
        writeFlagAndBoolean(out, flag, value);
    }
}
