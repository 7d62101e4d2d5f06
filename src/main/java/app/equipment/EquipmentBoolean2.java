/*
 * Holds one checkbox-style equipment option as an immutable value: a required id, an optional
 * title and a checked flag. equals and hashCode cover the same three fields, so instances built
 * from the same values compare equal and hash alike. EquipmentBooleanModel folds this equality
 * into its own equals and hashCode.
 */
package app.equipment;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentBoolean2 {
    /**
     * Required identifier. Both click paths pass it as the first argument to the listener.
     */
    public final String equipmentId;
    public final String title;
    /**
     * This is only the state the row starts with. The click listener reads the live check box, not
     * this field, so a click never changes it.
     */
    public final boolean isChecked;


    /**
     * id is passed to Intrinsics.checkNotNullParameter before it is stored. title may be null.
     */
    public EquipmentBoolean2(String id, String singleTitle, boolean saved) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.equipmentId = id;
        this.title = singleTitle;
        this.isChecked = saved;
    }

    /**
     * Fields are compared with Intrinsics.areEqual, which treats two nulls as equal. A null title
     * therefore matches only another null title.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof EquipmentBoolean2)) {
            return false;
        } else {
            EquipmentBoolean2 other = (EquipmentBoolean2) obj;
            if (!Intrinsics.areEqual(this.equipmentId, other.equipmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return this.isChecked == other.isChecked;
            }
        }
    }

    public final int hashCode() {
        // There is no null guard here. id is the only field the constructor passes to Intrinsics.checkNotNullParameter.
        int idHash = this.equipmentId.hashCode();
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        short checkedHash;
        if (this.isChecked) {
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            checkedHash = 1231;
        } else {
            checkedHash = 1237;
        }

        // Example: id "a" (hash 97), null title, checked gives (97*31 + 0)*31 + 1231 = 94448.
        return (idHash * 31 + titleHash) * 31 + checkedHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EquipmentBoolean(id=");
        builder.append(this.equipmentId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", isChecked=");
        return ToStringHelper.appendAndBuild(builder, this.isChecked, ")");
    }
}
