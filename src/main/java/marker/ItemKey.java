/*
 * Adds no members to EquipmentBooleanListener, so implementing it means implementing only that
 * listener.
 */
package marker;

import app.equipment.EquipmentBooleanListener;

public interface ItemKey extends EquipmentBooleanListener {
}
