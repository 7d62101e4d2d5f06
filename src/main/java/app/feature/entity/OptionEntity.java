/*
 * Value for one selectable option: a required id, an optional name and a colour int. All three
 * fields take part in equals, hashCode and toString.
 */
package app.feature.entity;

import kotlin.jvm.internal.Intrinsics;

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper;
import ui.ObjectStringHelper;

public final class OptionEntity {
    public final String id;
    public final String name;
    public final int selectedColor;

    public OptionEntity(String id, String name, int selectedColor) {
        // A null id throws here at once, which is why hashCode can call id.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.selectedColor = selectedColor;
    }

    @Override
    public final String toString() {
        return ObjectStringHelper.appendAndBuild(new StringBuilder("OptionEntity(id=").append(this.id).append(", name=").append(this.name)
                .append(", selectedColor="), this.selectedColor, ")");
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // selectedColor is added last without a multiply, so the hash is (id hash * 31 + name
        // part) + colour.
        return ToStringHelper.addHash(this.name, hashCode, 31) + this.selectedColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionEntity)) {
            return false;
        }
        OptionEntity optionEntity = (OptionEntity) obj;
        // name may be null; two null names count as equal.
        return Intrinsics.areEqual(this.id, optionEntity.id) && Intrinsics.areEqual(this.name, optionEntity.name) && this.selectedColor == optionEntity.selectedColor;
    }
}
