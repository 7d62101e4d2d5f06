/*
 * Parcelable value object for a numeric range whose ends are nullable Doubles, each with a
 * non-null display text. Equality and hashing go field by field. writeToParcel puts a presence
 * flag before each Double so that a null end survives the round trip.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;

public final class RangeNumberOption extends BaseOption {
    public static final Parcelable.Creator<RangeNumberOption> CREATOR = new ParcelableCreator(28);
    public final Double from;
    public final String fromText;
    public final Double till;
    public final String tillText;

    public RangeNumberOption(Double from, String fromText, Double till, String tillText) {
        Intrinsics.checkNotNullParameter(fromText, "fromText");
        Intrinsics.checkNotNullParameter(tillText, "tillText");
        this.from = from;
        this.fromText = fromText;
        this.till = till;
        this.tillText = tillText;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangeNumberOption)) {
            return false;
        }
        RangeNumberOption rangeNumberOption = (RangeNumberOption) obj;
        // The boxed comparison uses Double.equals, so NaN equals NaN and 0.0 differs from -0.0,
        // unlike a primitive == comparison.
        if (!Intrinsics.areEqual((Object) this.from, rangeNumberOption.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromText, rangeNumberOption.fromText)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.till, rangeNumberOption.till)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillText, rangeNumberOption.tillText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Double d = this.from;
        int i = 0;
        // A null from or till hashes as 0 rather than throwing. The text fields are hashed
        // directly, since the constructor guarantees they are non-null.
        int e = ToStringHelper.combineHash(this.fromText, (d == null ? 0 : d.hashCode()) * 31, 31);
        Double d2 = this.till;
        if (d2 != null) {
            i = d2.hashCode();
        }
        return this.tillText.hashCode() + ((e + i) * 31);
    }

    public final String toString() {
        return "RangeNumberOption(from=" + this.from + ", fromText=" + this.fromText + ", till=" + this.till + ", tillText=" + this.tillText + ")";
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        Double d = this.from;
        // Each bound is written as int 0 when null, or as int 1 followed by the double. For
        // example, from=null and till=5.0 give 0, fromText, 1, 5.0, tillText. The reader must
        // check each flag before reading a double.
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
    }
}
