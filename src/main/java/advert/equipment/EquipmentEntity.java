/*
 * Pairs a header string with its ordered list of equipment sections and gives the pair value
 * semantics. equals compares both fields with null-tolerant Objects.equals, so two entities are
 * equal when their headers match and their lists hold equal sections in the same order.
 */
package advert.equipment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EquipmentEntity {
    public final String header;
    public final List<EquipmentSection> equipment;

    public EquipmentEntity(String header, List<EquipmentSection> equipment) {
        super();
        this.header = header;
        this.equipment = equipment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof EquipmentEntity)) {
            return false;
        }

        EquipmentEntity other = (EquipmentEntity) obj;
        if (!Objects.equals(this.header, other.header)) {
            return false;
        }

        if (!Objects.equals(this.equipment, other.equipment)) {
            return false;
        }

        return true;

    }

    @Override
    public int hashCode() {
        // The result is the equipment hash plus 31 times the header hash; unlike equals, this
        // needs both fields to be non-null.
        return this.equipment.hashCode() + (this.header.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "EquipmentEntity(header=" + this.header + ", equipment=" + this.equipment + ")";
    }
}
