/*
 * Parcelable option holding a map from numeric keys to lists of serializable values. Equality and
 * hashing depend only on that map.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MapOption extends BaseOption {
    public static final Parcelable.Creator<MapOption> CREATOR = new ParcelableCreator(26);
    /**
     * Not final, and left unset by the no-argument constructor. It must be assigned before hashCode or
     * writeToParcel, which dereference it.
     */
    public Map values;

    public MapOption() {
    }

    public MapOption(Map values) {
        this.values = values;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapOption)) {
            return false;
        }
        // Intrinsics.areEqual treats two null maps as equal, so two options built with the
        // no-argument constructor compare equal.
        if (Intrinsics.areEqual(this.values, ((MapOption) obj).values)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashing only the map keeps hashCode consistent with equals, which also compares only the
        // map.
        return this.values.hashCode();
    }

    public final String toString() {
        Map map = this.values;
        return "MapOption(values=" + map + ")";
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        Map map = this.values;
        // Layout is the entry count, then for each entry the key as an int, the list size and each
        // element via writeSerializable. Keys must be Numbers and values must be Lists, or the
        // casts throw ClassCastException.
        out.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // intValue narrows a Long or Double key, so a key outside int range or a fractional
            // key is not written exactly.
            out.writeInt(((Number) entry.getKey()).intValue());
            List list = (List) entry.getValue();
            out.writeInt(list.size());
            Iterator it = list.iterator();
            while (it.hasNext()) {
                out.writeSerializable((Serializable) it.next());
            }
        }
    }
}
