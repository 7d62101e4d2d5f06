/*
 * Callback that receives an id and the chosen option, or null when no option matched the picked
 * name.
 */
package app.equipment;

import by.dorrinix.ab.repository.model.Dictionary;

public interface EquipmentSingleListener {
    void onSingleChanged(String equipmentId, Dictionary chosenEquipment);
}
