package by.dorrinix.ab.activity.equipment_multiple;

/**
 * How equipment values are picked: one or several. Passed as the "mode" extra or argument.
 */
public enum EquipmentMode {
    SINGLE,
    MULTIPLE
}
