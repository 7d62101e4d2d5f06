/*
 * Callback that receives an equipment id, its title and the new checked state.
 */
package app.equipment;

public interface EquipmentBooleanListener {
    void onCheckChanged(String equipmentId, String title, boolean checked);
}
