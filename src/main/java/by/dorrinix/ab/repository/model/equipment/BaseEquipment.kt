/*
 * Holds an equipment item's title, section and position, exposed only through read-only accessor
 * methods.
 */
package by.dorrinix.ab.repository.model.equipment

open class BaseEquipment(private val title: String, private val section: String, private val position: Int) {
    fun position(): Int = position

    fun section(): String = section

    fun title(): String = title
}
