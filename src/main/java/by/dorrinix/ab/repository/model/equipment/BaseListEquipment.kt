/*
 * Base class for equipment items that also carry a list of strings, returned by value().
 */
package by.dorrinix.ab.repository.model.equipment

abstract class BaseListEquipment(title: String, section: String, position: Int) : BaseEquipment(title, section, position) {
    abstract fun value(): List<String>
}
