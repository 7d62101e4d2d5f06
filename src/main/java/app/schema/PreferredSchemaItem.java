/*
 * Parcelable value made of a key, a title and a ReviewsWithStats range, all non-null. equals
 * compares all three, and hashCode folds them together with the factor 31. writeToParcel writes
 * key, title, then range, so whatever reads the parcel must read them in that order.
 */
package app.schema;

import android.os.Parcel;
import android.os.Parcelable;

import app.options.TypedParcelCreator;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

import common.ReviewsWithStats;

public final class PreferredSchemaItem implements Parcelable {
    public static final Parcelable.Creator<PreferredSchemaItem> CREATOR = new TypedParcelCreator(2);
    public final String schemaKey;
    public final String schemaTitle;
    public final ReviewsWithStats schemaRange;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter, with its field name, before it is stored.
     */
    public PreferredSchemaItem(String schemaKey, String schemaTitle, ReviewsWithStats schemaRange) {
        Intrinsics.checkNotNullParameter(schemaKey, "key");
        Intrinsics.checkNotNullParameter(schemaTitle, "title");
        Intrinsics.checkNotNullParameter(schemaRange, "range");
        this.schemaKey = schemaKey;
        this.schemaTitle = schemaTitle;
        this.schemaRange = schemaRange;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferredSchemaItem)) {
            return false;
        }
        PreferredSchemaItem other = (PreferredSchemaItem) obj;
        if (!Intrinsics.areEqual(this.schemaKey, other.schemaKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schemaTitle, other.schemaTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.schemaRange, other.schemaRange);
    }

    public int hashCode() {
        // The key hash is multiplied by 31 and the title is mixed in through combineHash before
        // the range hash is added. The constructor checks make null fields impossible here.
        int hash = this.schemaKey.hashCode() * 31;
        int combined = ToStringHelper.combineHash(this.schemaTitle, hash, 31);
        return this.schemaRange.hashCode() + combined;
    }

    public String toString() {
        // The text uses the label ObjectPreferredSchema, not the class name.
        return "ObjectPreferredSchema(key=" + this.schemaKey + ", title=" + this.schemaTitle + ", range=" + this.schemaRange + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.schemaKey);
        out.writeString(this.schemaTitle);
        // The range is written with Java serialization, not as a Parcelable.
        out.writeSerializable(this.schemaRange);
    }
}
