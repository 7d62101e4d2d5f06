/*
 * Value pairing a required option id with an isLast flag, compared and hashed by both fields.
 */
package app.feature.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedOptionEntity {
    public final String id;
    public final boolean isLast;

    public SelectedOptionEntity(String id, boolean isLast) {
        // Rejecting a null id lets hashCode and toString use id without a null check.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.isLast = isLast;
    }

    @Override
    public final String toString() {
        return "SelectedOptionEntity(id=" + this.id + ", isLast=" + this.isLast + ")";
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.id.hashCode() * 31) + (this.isLast ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedOptionEntity)) {
            return false;
        }
        SelectedOptionEntity selectedOptionEntity = (SelectedOptionEntity) obj;
        return Intrinsics.areEqual(this.id, selectedOptionEntity.id) && this.isLast == selectedOptionEntity.isLast;
    }
}
