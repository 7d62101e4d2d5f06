/*
 * Carries an advert's equipment groups across a Parcel. writeToParcel writes the size and then
 * each group; the Parcel constructor, reached through CREATOR, reads them back in the same order,
 * so the two must change together.
 */
package equipment;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The equipment groups of an advert. The parcel holds the group count, then each group.
 */
public final class EquipmentGroupList implements Parcelable {
    public static final Parcelable.Creator<EquipmentGroupList> CREATOR = new Parcelable.Creator<EquipmentGroupList>() {
        @Override
        public EquipmentGroupList createFromParcel(Parcel parcel) {
            return new EquipmentGroupList(parcel);
        }

        @Override
        public EquipmentGroupList[] newArray(int size) {
            return new EquipmentGroupList[size];
        }
    };

    public final List<EquipmentGroup> groups;

    public EquipmentGroupList(List<EquipmentGroup> groups) {
        this.groups = groups;
    }

    public EquipmentGroupList(Parcel parcel) {
        int count = parcel.readInt();
        // Sized from the count read first; for two groups the parcel holds 2, then group one, then
        // group two.
        ArrayList<EquipmentGroup> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(EquipmentGroup.CREATOR.createFromParcel(parcel));
        }
        this.groups = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(groups.size());
        for (EquipmentGroup group : groups) {
            group.writeToParcel(parcel, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode both defer to the list, so they agree with each other and depend
        // on each group's own equals.
        return this == other || (other instanceof EquipmentGroupList && groups.equals(((EquipmentGroupList) other).groups));
    }

    @Override
    public int hashCode() {
        return groups.hashCode();
    }
}
