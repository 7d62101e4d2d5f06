/*
 * Holds a list of Dictionary entries as a parcelable filter value, with the same fields, parcel
 * layout and list-based equality as MultipleEquipmentEntity. Because equals checks the concrete
 * class, a single and a multiple entity over equal lists are never equal, though their hashes
 * match.
 */
package advert.equipment;

import android.os.Parcel;
import android.os.Parcelable;

import by.dorrinix.ab.repository.model.Dictionary;

import java.util.List;
import java.util.Objects;

public final class SingleEquipmentEntity implements EquipmentListValue, Parcelable {
    public final List<Dictionary> equipmentList;
    /**
     * Parcel reading goes through EntityParcelCreator with this int, which differs from the ints
     * the sibling classes use.
     */
    public static final Creator<SingleEquipmentEntity> CREATOR = new EntityParcelCreator(24);

    public SingleEquipmentEntity(List<Dictionary> list) {
        super();
        this.equipmentList = list;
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

        if (!(obj instanceof SingleEquipmentEntity)) {
            return false;
        }

        SingleEquipmentEntity other = (SingleEquipmentEntity) obj;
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
        return "SingleEquipmentEntity(equipmentList=" + this.equipmentList + ")";
    }

    @Override
    public List value() {
        return this.equipmentList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The count goes first, then each Dictionary in order; a reader must consume the int
        // before the entries, and an empty list writes only 0.
        List equipmentList = this.equipmentList;
        out.writeInt(equipmentList.size());
        for (Dictionary dictionary : (List<Dictionary>) equipmentList) {
            dictionary.writeToParcel(out, flags);
        }
    }
}
