/*
 * Combines the multiple-choice, boolean and single-choice equipment callbacks into one listener
 * type that a screen can implement once.
 */
package app.equipment.section;

import app.equipment.EquipmentBooleanListener;
import app.equipment.EquipmentMultipleListener;
import app.equipment.EquipmentSingleListener;

public interface EquipmentsListener extends EquipmentMultipleListener, EquipmentBooleanListener, EquipmentSingleListener {
}
