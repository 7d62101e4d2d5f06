/*
 * Equipment item holding a string list; value() returns the list given at construction.
 */
package by.dorrinix.ab.repository.model.equipment

class MultipleEquipment(title: String, section: String, position: Int, private val list: List<String>) : BaseListEquipment(title, section, position) {
    override fun value(): List<String> = list
}
