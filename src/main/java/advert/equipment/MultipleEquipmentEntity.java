/*
 * Carries a list of Dictionary entries as a filter value that can travel through an Android
 * Parcel. value() hands out the list the object holds, and equality and hashing follow that list's
 * contents.
 */
package advert.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class MultipleEquipmentEntity implements EquipmentListValue, Parcelable {
    public final List<Dictionary> equipmentList;
    /**
     * Reading from a parcel is left to EntityParcelCreator built with this int; the sibling
     * equipment classes pass different ints.
     */
    public static final Creator<MultipleEquipmentEntity> CREATOR = new EntityParcelCreator(23);

    public MultipleEquipmentEntity(List<Dictionary> arrayList) {
        super();
        this.equipmentList = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MultipleEquipmentEntity)) {
            return false;
        }

        MultipleEquipmentEntity other = (MultipleEquipmentEntity) obj;
        if (!Objects.equals(this.equipmentList, other.equipmentList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.equipmentList.hashCode();
    }

    @Override
    public String toString() {
        return "MultipleEquipmentEntity(equipmentList=" + this.equipmentList + ")";
    }

    @Override
    public List value() {
        return this.equipmentList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the entry count and then each Dictionary in list order, so a reader must take the
        // int before the entries; an empty list writes only 0.
        List equipmentList = this.equipmentList;
        out.writeInt(equipmentList.size());
        for (Dictionary dictionary : (List<Dictionary>) equipmentList) {
            dictionary.writeToParcel(out, flags);
        }
    }
}
