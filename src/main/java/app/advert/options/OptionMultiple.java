/*
 * Value object for one multi-choice option: an id, a title, the entries that can be picked and the
 * entries already chosen, all held in final fields. Equality and hashing cover all four fields in
 * the same order, so the view model holding it treats an option built from equal data as
 * unchanged.
 */
package app.advert.options;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;

import util.RxUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionMultiple {
    public final String id;
    public final String title;
    public final List equipmentList;
    public final List chosenEquipment;

    /**
     * Only id, title and equipmentList are null-checked; chosenEquipment is stored as passed, yet
     * hashCode later dereferences it.
     */
    public OptionMultiple(String id, String title, List equipmentList, ArrayList chosenEquipment) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(equipmentList, "equipmentList");
        this.id = id;
        this.title = title;
        this.equipmentList = equipmentList;
        this.chosenEquipment = chosenEquipment;
    }

    @Override
    public final String toString() {
        return "OptionMultiple(id=" + this.id + ", title=" + this.title + ", equipmentList=" + this.equipmentList + ", chosenEquipment=" + this.chosenEquipment + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds with id.hashCode() * 31, folds in title and then equipmentList through the two
        // combineHash helpers with factor 31, and adds chosenEquipment's hash last.
        return this.chosenEquipment.hashCode() + RxUtils.combineHash(this.equipmentList, ToStringHelper.combineHash(this.title, this.id.hashCode() * 31, 31), 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionMultiple)) {
            return false;
        }
        OptionMultiple that = (OptionMultiple) obj;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equipmentList, that.equipmentList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chosenEquipment, that.chosenEquipment)) {
            return false;
        }
        return true;
    }
}
