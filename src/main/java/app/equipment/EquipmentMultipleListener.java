/*
 * Callback that receives an id, a title, the option list and the selected subset.
 */
package app.equipment;

import java.util.List;

public interface EquipmentMultipleListener {
    void onMultipleChanged(String equipmentId, String title, List equipmentList, List selectedEquipmentList);
}
