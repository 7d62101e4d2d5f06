package equipment;

import android.os.Parcel;
import android.os.Parcelable;

import advert.ModelParcelCreator;

import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The equipment of an advert, in its groups (comfort, safety, ...).
 */
public final class EquipmentGroupList implements Parcelable {
    public static final Parcelable.Creator<EquipmentGroupList> CREATOR = new ModelParcelCreator(25);

    public final List<EquipmentGroup> groups;

    public EquipmentGroupList(List<EquipmentGroup> groups) {
        this.groups = groups;
    }

    /**
     * Reads what writeToParcel wrote: the number of groups, then each group.
     */
    public EquipmentGroupList(Parcel parcel) {
        int count = parcel.readInt();
        ArrayList<EquipmentGroup> read = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            read.add(EquipmentGroup.CREATOR.createFromParcel(parcel));
        }
        this.groups = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(groups.size());
        for (EquipmentGroup group : groups) {
            group.writeToParcel(out, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof EquipmentGroupList && Objects.equals(groups, ((EquipmentGroupList) other).groups));
    }

    @Override
    public int hashCode() {
        return groups == null ? 0 : groups.hashCode();
    }

    @Override
    public String toString() {
        return "EquipmentGroupList(groups=" + groups + ")";
    }
}
