/*
 * Value object for one single-choice option: an id, a title, the entries that can be picked and
 * the one chosen entry, which may be null. Equality and hashing cover all four fields, so the view
 * model holding it treats an option built from equal data as unchanged.
 */
package app.advert.options;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import by.dorrinix.ab.repository.model.Dictionary;

import util.RxUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSingle {
    public final String id;
    public final String title;
    public final List equipmentList;
    public final Dictionary chosenEquipment;

    /**
     * id, title and equipmentList are null-checked here; a null chosenEquipment is accepted and
     * handled by hashCode and equals.
     */
    public OptionSingle(String id, String title, List equipmentList, Dictionary chosenEquipment) {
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
        return "OptionSingle(id=" + this.id + ", title=" + this.title + ", equipmentList=" + this.equipmentList + ", chosenEquipment=" + this.chosenEquipment + ")";
    }

    @Override
    public final int hashCode() {
        // Seeds with id.hashCode() * 31, then folds in title and equipmentList through the
        // combineHash helpers with factor 31.
        int hashCode = RxUtils.combineHash(this.equipmentList, ToStringHelper.combineHash(this.title, this.id.hashCode() * 31, 31), 31);
        Dictionary dictionary = this.chosenEquipment;
        // A null choice adds 0, so an unset option hashes as its other three fields alone.
        return hashCode + (dictionary == null ? 0 : dictionary.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionSingle)) {
            return false;
        }
        OptionSingle that = (OptionSingle) obj;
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
