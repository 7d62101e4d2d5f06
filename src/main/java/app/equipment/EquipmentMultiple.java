/*
 * Holds a multi-select equipment field as an immutable value: an id, an optional title, the full
 * option list and the selected subset. equals checks the four fields in order with
 * Intrinsics.areEqual, and hashCode combines the same four, so equal instances hash alike.
 * EquipmentMultipleModel shows the title as a hint and the selected entries' names as text,
 * casting each selected element to Dictionary.
 */
package app.equipment;

import util.RxUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class EquipmentMultiple {
    public final String equipmentId;
    public final String title;
    public final List equipmentList;
    /**
     * Elements are cast to Dictionary when the row is bound. An empty list leaves the placeholder
     * hidden.
     */
    public final List selectedEquipmentList;

    /**
     * id and equipmentList are passed to Intrinsics.checkNotNullParameter. selectedEquipmentList is not, yet hashCode
     * dereferences it, so it must be non-null.
     */
    public EquipmentMultiple(String id, String title, List equipmentList, ArrayList selectedEquipmentList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(equipmentList, "equipmentList");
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
            if (!Intrinsics.areEqual(this.equipmentId, other.equipmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.equipmentList, other.equipmentList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.selectedEquipmentList, other.selectedEquipmentList);
            }
        }
    }

    public final int hashCode() {
        // Worked start: id "a" (hash 97) gives 3007 here. With a null title, partial becomes (3007
        // + 0) * 31 = 93217 before RxUtils.combineHash folds in the option list.
        int idHash = this.equipmentId.hashCode() * 31;
        int titleHash;
        if (this.title == null) {
            titleHash = 0;
        } else {
            titleHash = this.title.hashCode();
        }

        int partial = (idHash + titleHash) * 31;
        partial = RxUtils.combineHash(this.equipmentList, partial, 31);

        // The selected list's hash is added last, with no further * 31 step.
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
