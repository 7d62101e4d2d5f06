/*
 * List-valued equipment item whose value() returns the list passed to its constructor.
 */
package by.dorrinix.ab.repository.model.equipment

class ListEquipment(title: String, section: String, position: Int, private val list: List<String>) : BaseListEquipment(title, section, position) {
    override fun value(): List<String> = list
}
