/*
 * A parcelable pair of strings with value equality over both fields.
 */
package by.dorrinix.ab.repository.model.car_review.mark;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One pro or con of a car review: its dictionary id and its title. The parcel holds id, then
 * title.
 */
public final class MarkDictionary implements Parcelable {
    public static final Parcelable.Creator<MarkDictionary> CREATOR = new Parcelable.Creator<MarkDictionary>() {
        @Override
        public MarkDictionary createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString is the id and the
            // second the title, matching the write order in writeToParcel; changing either side
            // alone would swap the two fields.
            return new MarkDictionary(parcel.readString(), parcel.readString());
        }

        @Override
        public MarkDictionary[] newArray(int size) {
            return new MarkDictionary[size];
        }
    };

    public final String id;
    public final String title;

    public MarkDictionary(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries only strings, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarkDictionary)) return false;
        MarkDictionary that = (MarkDictionary) other;
        // Objects.equals treats two null ids or titles as equal, so marks whose fields are both
        // null compare equal; hashCode hashes the same two fields to stay consistent with this.
        return Objects.equals(id, that.id) && Objects.equals(title, that.title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title);
    }
}
