/*
 * Wraps one name as a filter value for Android Parcel transport; writing puts only the name string
 * into the parcel, and reading back goes through the shared EntityParcelCreator.
 */
package advert.equipment;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedEquipment implements FilterValue, Parcelable {
    public final String name;
    public static final Creator<NamedEquipment> CREATOR = new EntityParcelCreator(22);

    public NamedEquipment(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.name);
    }
}
