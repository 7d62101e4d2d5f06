/*
 * Holds a single-choice equipment field as an immutable value: an id, an optional title, the
 * option list and the chosen option, which may be null. equals compares all four fields in
 * declaration order with Intrinsics.areEqual, and hashCode combines the same four, so the two stay
 * consistent. EquipmentSingleModel fills its spinner from the option names and finds the chosen
 * entry by id. EquipmentSingleSpinnerListener maps a picked name back to an option.
 */
package app.equipment;

import util.RxUtils;

import by.dorrinix.ab.repository.model.Dictionary;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EquipmentSingle {

    public final String equipmentId;
    public final String title;
    public final List equipmentList;
    /**
     * When the spinner selection is restored, this is matched against the options by getId(), not
     * by equals.
     */
    public final Dictionary chosenEquipment;

    /**
     * id and equipmentList are passed to Intrinsics.checkNotNullParameter. title and chosenEquipment may be null.
     */
    public EquipmentSingle(String id, String title, List equipmentList, Dictionary chosenEquipment) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(equipmentList, "equipmentList");
        this.equipmentId = id;
        this.title = title;
        this.equipmentList = equipmentList;
        this.chosenEquipment = chosenEquipment;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EquipmentSingle)) {
            return false;
        } else {
            EquipmentSingle other = (EquipmentSingle)obj;
            if (!Intrinsics.areEqual(this.equipmentId, other.equipmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.equipmentList, other.equipmentList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.chosenEquipment, other.chosenEquipment);
            }
        }
    }

    public final int hashCode() {
        int idHash = this.equipmentId.hashCode();
        int titleHash;
        if (this.title == null) {
            titleHash = 0;
        } else {
            titleHash = this.title.hashCode();
        }

        // Example: id "a" (hash 97) and a null title give the seed (97*31 + 0)*31 = 93217, which
        // RxUtils.combineHash then combines with the option list.
        int partial = RxUtils.combineHash(this.equipmentList, (idHash * 31 + titleHash) * 31, 31);
        int chosenHash = 0;
        if (this.chosenEquipment != null) {
            chosenHash = this.chosenEquipment.hashCode();
        }

        // A null chosen option adds 0 to the value.
        return partial + chosenHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EquipmentSingle(id=");
        builder.append(this.equipmentId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", equipmentList=");
        builder.append(this.equipmentList);
        builder.append(", chosenEquipment=");
        builder.append(this.chosenEquipment);
        builder.append(')');
        return builder.toString();
    }
}
