/*
 * Builds one equipment description from a schema-like JSON object whose type field selects
 * boolean, single-choice or multiple-choice equipment. Moshi supplies the object as a map, so
 * numbers such as x-position arrive as Double and are truncated to Int.
 */
package by.dorrinix.ab.repository.moshi.adapter

import by.dorrinix.ab.repository.model.equipment.BaseEquipment
import by.dorrinix.ab.repository.model.equipment.BooleanEquipment
import by.dorrinix.ab.repository.model.equipment.ListEquipment
import by.dorrinix.ab.repository.model.equipment.MultipleEquipment
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class EquipmentCreationAdapter {

    @FromJson
    fun fromJson(response: Any): BaseEquipment? {
        var equipment: BaseEquipment? = null
        if (response is Map<*, *>) {
            // Fields are cast without checks, so a title, section or position that is missing or
            // of another type throws instead of returning null.
            with(response as Map<String, Any>) {
                val title = this["title"] as String
                val section = this["x-section"] as String
                val position = this["x-position"] as Double
                // A type string other than the three handled here leaves the result null.
                when (this["type"] as String) {
                    "boolean" -> {
                        equipment = BooleanEquipment(title, section, position.toInt())
                    }

                    "string" -> {
                        val list = this["enum"] as List<String>
                        equipment = ListEquipment(title, section, position.toInt(), list)
                    }

                    "array" -> {
                        // For arrays, the choices sit one level deeper, under items.enum.
                        val items = this["items"] as Map<*, *>
                        @Suppress("UNCHECKED_CAST") val list = items["enum"] as List<String>
                        equipment = MultipleEquipment(title, section, position.toInt(), list)
                    }
                }
            }
        }
        return equipment
    }

    @ToJson
    fun toJson(model: BaseEquipment): String {
        return model.toString()
    }
}
