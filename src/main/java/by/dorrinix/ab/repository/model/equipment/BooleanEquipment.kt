/*
 * Equipment item that adds nothing to the base title, section and position.
 */
package by.dorrinix.ab.repository.model.equipment

class BooleanEquipment(title: String, section: String, position: Int) : BaseEquipment(title, section, position)
