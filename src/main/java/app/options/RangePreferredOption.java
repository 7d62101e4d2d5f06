/*
 * Numeric range option that also carries a map of preferred entries, each a PreferredSchemaItem
 * with a schemaRange pair. minFrom and maxTill derive the effective bounds. When the map has
 * entries they scan its ranges for the smallest first and largest second; otherwise they fall back
 * to from and till. copy$default builds a modified copy, using a bitmask to choose which fields to
 * keep. The parcel layout is the RangeNumberOption layout plus the map entries.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;
import app.schema.PreferredSchemaItem;

import java.util.Map;
import java.util.Set;

public final class RangePreferredOption extends BaseOption {
    public static final Parcelable.Creator<RangePreferredOption> CREATOR = new ParcelableCreator(29);
    public final Double from;
    public final String fromText;
    public final Map preferred;
    public final Double till;
    public final String tillText;

    /**
     * preferred is not null-checked here, but hashCode, minFrom, maxTill and writeToParcel all
     * dereference it, so callers must pass a non-null map.
     */
    public RangePreferredOption(Double from, String fromText, Double till, String tillText, Map preferred) {
        Intrinsics.checkNotNullParameter(fromText, "fromText");
        Intrinsics.checkNotNullParameter(tillText, "tillText");
        this.from = from;
        this.fromText = fromText;
        this.till = till;
        this.tillText = tillText;
        this.preferred = preferred;
    }

    /**
     * Each set bit in i keeps that field from the source: 1 from, 2 fromText, 4 till, 8 tillText,
     * 16 preferred. A clear bit takes the argument instead. fromText and tillText have no
     * argument, so a clear 2 or 8 bit yields null and the checks below throw. For example, i=26
     * keeps both texts and the map and takes d and d2 as the new bounds.
     */
    public static RangePreferredOption copy$default(RangePreferredOption rangePreferredOption, Double d, Double d2, Map map, int i) {
        Double d3;
        if ((i & 1) != 0) {
            d3 = rangePreferredOption.from;
        } else {
            d3 = d;
        }
        String str;
        if ((i & 2) != 0) {
            str = rangePreferredOption.fromText;
        } else {
            str = null;
        }
        Double d6 = (i & 4) != 0 ? rangePreferredOption.till : d2;
        String str3;
        if ((i & 8) != 0) {
            str3 = rangePreferredOption.tillText;
        } else {
            str3 = null;
        }
        Map map3 = (i & 16) != 0 ? rangePreferredOption.preferred : map;
        Intrinsics.checkNotNullParameter(str, "fromText");
        Intrinsics.checkNotNullParameter(str3, "tillText");
        Intrinsics.checkNotNullParameter(map3, "preferred");
        return new RangePreferredOption(d3, str, d6, str3, map3);
    }

    /**
     * Starts from Double.MAX_VALUE so the first range start always replaces it. Each start is
     * compared as intValue, so a fractional start is truncated. For example, ranges (3,8) and
     * (1,5) give 1.0. With an empty map the result is from, which may be null.
     */
    public final Double minFrom() {
        Map map = this.preferred;
        Double result;
        if (!map.isEmpty()) {
            double d = Double.MAX_VALUE;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (((Number) ((PreferredSchemaItem) entry.getValue()).schemaRange.getFirst()).intValue() < d) {
                    d = ((Number) ((PreferredSchemaItem) entry.getValue()).schemaRange.getFirst()).intValue();
                }
            }
            result = d;
        } else {
            result = this.from;
        }
        return result;
    }

    /**
     * Starts from 0.0, so if every range end is zero or negative the result stays 0.0. For
     * example, ends 8 and 5 give 8.0. Ends are compared as intValue, like minFrom. With an empty
     * map the result is till, which may be null.
     */
    public final Double maxTill() {
        Map map = this.preferred;
        Double result;
        if (!map.isEmpty()) {
            double d = 0.0d;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (((Number) ((PreferredSchemaItem) entry.getValue()).schemaRange.getSecond()).intValue() > d) {
                    d = ((Number) ((PreferredSchemaItem) entry.getValue()).schemaRange.getSecond()).intValue();
                }
            }
            result = d;
        } else {
            result = this.till;
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangePreferredOption)) {
            return false;
        }
        RangePreferredOption rangePreferredOption = (RangePreferredOption) obj;
        if (!Intrinsics.areEqual((Object) this.from, rangePreferredOption.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromText, rangePreferredOption.fromText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.till, rangePreferredOption.till)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillText, rangePreferredOption.tillText)) {
            return false;
        }
        // The preferred map takes part in equality, so two options with equal bounds but different
        // preferred entries differ.
        if (!Intrinsics.areEqual(this.preferred, rangePreferredOption.preferred)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Double d = this.from;
        int i = 0;
        int e = ToStringHelper.combineHash(this.fromText, (d == null ? 0 : d.hashCode()) * 31, 31);
        Double d2 = this.till;
        if (d2 != null) {
            i = d2.hashCode();
        }
        // The preferred map's hash is added last, keeping hashCode consistent with equals, which
        // compares all five fields.
        return this.preferred.hashCode() + ToStringHelper.combineHash(this.tillText, (e + i) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RangePreferredOption(from=");
        sb.append(this.from);
        sb.append(", fromText=");
        sb.append(this.fromText);
        sb.append(", till=");
        sb.append(this.till);
        sb.append(", tillText=");
        sb.append(this.tillText);
        sb.append(", preferred=");
        sb.append(this.preferred);
        sb.append(")");
        return sb.toString();
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Same null flag scheme as RangeNumberOption: int 0 for a null bound, or int 1 followed by
        // the double.
        Double d = this.from;
        if (d == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d.doubleValue());
        }
        out.writeString(this.fromText);
        Double d2 = this.till;
        if (d2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(d2.doubleValue());
        }
        out.writeString(this.tillText);
        // After the bounds and texts come the map size and, for each entry, the key as an int
        // followed by the item's own parcel form. A non-Number key or non-PreferredSchemaItem
        // value throws ClassCastException.
        Map map = this.preferred;
        out.writeInt(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            out.writeInt(((Number) entry.getKey()).intValue());
            ((PreferredSchemaItem) entry.getValue()).writeToParcel(out, i);
        }
    }
}
