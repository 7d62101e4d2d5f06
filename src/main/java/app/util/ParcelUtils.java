package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reading lists of parcelables one item at a time, as the parcel creators do, and writing flagged
 * values.
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    /**
     * Reads one item with the creator, adds it to the list and returns the index advanced by step.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int addFromParcel(Parcelable.Creator creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }

    /**
     * Writes the presence flag, then the value as 1 or 0.
     */
    public static void writeFlaggedBoolean(Parcel out, int flag, boolean value) {
        out.writeInt(flag);
        out.writeInt(value ? 1 : 0);
    }
}
