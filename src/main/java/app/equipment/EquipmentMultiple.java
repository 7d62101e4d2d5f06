package app.equipment;

import util.RxUtils;

import com.google.common.base.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice equipment field: the full option list plus the current picks.
 */
public final class EquipmentMultiple {
    public final String equipmentId;
    public final String title;
    public final List equipmentList;
    public final List selectedEquipmentList;

    /**
     * id and equipmentList are passed to e_2.l. selectedEquipmentList is not, yet hashCode
     * dereferences it, so it must be non-null.
     */
    public EquipmentMultiple(String id, String title, List equipmentList, ArrayList selectedEquipmentList) {
        e_2.l(id, "id");
        e_2.l(equipmentList, "equipmentList");
        this.equipmentId = id;
        this.title = title;
        this.equipmentList = equipmentList;
        this.selectedEquipmentList = selectedEquipmentList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EquipmentMultiple)) {
            return false;
        } else {
            EquipmentMultiple other = (EquipmentMultiple)obj;
            if (!e_2.e(this.equipmentId, other.equipmentId)) {
                return false;
            } else if (!e_2.e(this.title, other.title)) {
                return false;
            } else if (!e_2.e(this.equipmentList, other.equipmentList)) {
                return false;
            } else {
                return e_2.e(this.selectedEquipmentList, other.selectedEquipmentList);
            }
        }
    }

    public final int hashCode() {
        // id is multiplied by 31 here, so partial below is (id*31+title)*31, the same start as
        // EquipmentSingle.
        int idHash = this.equipmentId.hashCode() * 31;
        int titleHash;
        if (this.title == null) {
            titleHash = 0;
        } else {
            titleHash = this.title.hashCode();
        }

        int partial = (idHash + titleHash) * 31;
        partial = RxUtils.combineHash(this.equipmentList, partial, 31);

        // The selected list's hash is added last with no further multiply. A null list throws
        // here.
        return this.selectedEquipmentList.hashCode() + partial;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EquipmentMultiple(id=");
        builder.append(this.equipmentId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", equipmentList=");
        builder.append(this.equipmentList);
        builder.append(", selectedEquipmentList=");
        builder.append(this.selectedEquipmentList);
        builder.append(')');
        return builder.toString();
    }
}
