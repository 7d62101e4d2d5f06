/*
 * Describes one equipment section by id, title, the filter value it carries and its position.
 * equals requires all four to match, so the same section at another position is a different value,
 * and toString prints every field in declaration order.
 */
package advert.equipment;

import java.util.Objects;

public final class EquipmentSection {
    public final String id;
    public final String title;
    public final FilterValue value;
    public final int position;

    public EquipmentSection(String id, String title, FilterValue value, int position) {
        super();
        this.id = id;
        this.title = title;
        this.value = value;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EquipmentSection)) {
            return false;
        }

        EquipmentSection other = (EquipmentSection) obj;
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }

        if (!Objects.equals(this.title, other.title)) {
            return false;
        }

        if (!Objects.equals(this.value, other.value)) {
            return false;
        }

        if (this.position != other.position) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id's hash times 31, lets ToStringHelper.addHash fold in the title, adds the
        // value's hash, then multiplies by 31 and adds position; id and value must be non-null
        // here.
        return (this.value.hashCode() + by.dorrinix.ab.activity.advert.controller.model.ToStringHelper.addHash(this.title, this.id.hashCode() * 31, 31)) * 31 + this.position;
    }

    @Override
    public String toString() {
        return ui.ObjectStringHelper.appendAndBuild(new StringBuilder("EquipmentSection(id=").append(this.id).append(", title=").append(this.title)
                .append(", value=").append(this.value).append(", position="), this.position, ")");
    }
}
