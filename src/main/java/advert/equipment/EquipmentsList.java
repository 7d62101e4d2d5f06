/*
 * Wraps the full list of equipment entities as one value, equal to another wrapper exactly when
 * the lists are equal element by element in order.
 */
package advert.equipment;

import java.util.List;
import java.util.Objects;

public final class EquipmentsList {
    public final List<EquipmentEntity> equipmentList;

    public EquipmentsList(List<EquipmentEntity> list) {
        super();
        this.equipmentList = list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EquipmentsList)) {
            return false;
        }

        EquipmentsList other = (EquipmentsList) obj;
        if (!Objects.equals(this.equipmentList, other.equipmentList)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Takes the list's own hash, so equal lists give equal hashes; the list must be non-null
        // here even though equals tolerates null.
        return this.equipmentList.hashCode();
    }

    @Override
    public String toString() {
        return "EquipmentsList(equipmentList=" + this.equipmentList + ")";
    }
}
