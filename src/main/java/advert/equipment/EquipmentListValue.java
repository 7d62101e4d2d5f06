/*
 * A filter value whose content is exposed as a raw List.
 */
package advert.equipment;

import java.util.List;

public interface EquipmentListValue extends FilterValue {
    public abstract List value();
}
