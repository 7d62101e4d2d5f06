/*
 * Parcelable value object for a range given by two string values, from and till, each paired with
 * a display text. The texts must be non-null, while from and till may be null. equals, hashCode
 * and toString cover all four fields. writeToParcel writes them as four strings in declaration
 * order.
 */
package app.options;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;
import app.review.entity.ParcelableCreator;
import util.RxUtils;

public final class RangeEnumOption extends BaseOption {
    public static final Parcelable.Creator<RangeEnumOption> CREATOR = new ParcelableCreator(27);
    public final String from;
    public final String fromText;
    public final String till;
    public final String tillText;

    public RangeEnumOption(String from, String fromText, String till, String tillText) {
        // Only the two text fields are null-checked, so from and till may legitimately be null.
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
        if (!(obj instanceof RangeEnumOption)) {
            return false;
        }
        RangeEnumOption rangeEnumOption = (RangeEnumOption) obj;
        // Intrinsics.areEqual accepts null on either side, so two options with null from values
        // compare equal instead of throwing.
        if (!Intrinsics.areEqual(this.from, rangeEnumOption.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fromText, rangeEnumOption.fromText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.till, rangeEnumOption.till)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tillText, rangeEnumOption.tillText)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.from;
        int i = 0;
        // A null from or till contributes 0 instead of throwing, which matches equals accepting
        // nulls there. fromText and tillText are hashed directly because the constructor rejects
        // null for them.
        int e = ToStringHelper.combineHash(this.fromText, (str == null ? 0 : str.hashCode()) * 31, 31);
        String str2 = this.till;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.tillText.hashCode() + ((e + i) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RangeEnumOption(from=");
        sb.append(this.from);
        sb.append(", fromText=");
        sb.append(this.fromText);
        sb.append(", till=");
        sb.append(this.till);
        sb.append(", tillText=");
        return RxUtils.appendAndBuild(sb, this.tillText, ")");
    }

    @Override // app.options.BaseOption
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Parcel.writeString accepts null, so a null from or till is written as null. The reader
        // must read the four strings back in this same order.
        out.writeString(this.from);
        out.writeString(this.fromText);
        out.writeString(this.till);
        out.writeString(this.tillText);
    }
}
