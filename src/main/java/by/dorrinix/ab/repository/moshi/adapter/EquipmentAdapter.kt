/*
 * Turns the loosely typed equipment payload, a JSON array of group objects, into an
 * EquipmentGroupList, and writes it back as the same shape of lists and maps. fromJson receives
 * the value already read by Moshi as plain lists, maps, strings, booleans and numbers. It checks
 * the type of each field before using it, so malformed parts are dropped and nothing is thrown.
 * Each group object yields an EquipmentGroup, and each item inside it yields one of three item
 * kinds, chosen by the type of its value. toJson flattens the model back into maps keyed id, name
 * and items.
 */
package by.dorrinix.ab.repository.moshi.adapter

import by.dorrinix.ab.repository.model.advert.equipment.EquipmentBoolean
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentGroup
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentList
import by.dorrinix.ab.repository.model.advert.equipment.EquipmentString
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import equipment.EquipmentGroupList
import equipment.EquipmentItem

class EquipmentAdapter(private val moshi: Moshi) {

    /**
     * Returns null when the top level is not a list. Otherwise it returns a list, possibly empty,
     * because groups and items that fail the checks are skipped.
     */
    @FromJson
    fun fromJson(response: Any): EquipmentGroupList? {
        (response as? List<*>)?.let(fun(list: List<*>): EquipmentGroupList? {
            val groups = mutableListOf<EquipmentGroup>()
            for (group in list) {
                if (group is Map<*, *>) {
                    var groupId: String? = null
                    var groupName: String? = null
                    val items = mutableListOf<EquipmentItem>()
                    // Fields are read by key, so they may appear in any order, and keys other than
                    // id, name and items are ignored.
                    for (key in (group as Map<String, Any>).keys) {
                        when (key) {
                            "id" -> {
                                if (group["id"] is String) {
                                    groupId = group["id"] as String
                                }
                            }

                            "name" -> {
                                if (group["name"] is String) {
                                    groupName = group["name"] as String
                                }
                            }

                            "items" -> {
                                if (group["items"] is List<*>) {
                                    for (item in group["items"] as List<Any>) {
                                        if (item is Map<*, *>) {
                                            var id: String? = null
                                            var name: String? = null
                                            var stringValue: String? = null
                                            var booleanValue: Boolean? = null
                                            var list: MutableList<String>? = null
                                            for (itemKey in (item as Map<String, Any>).keys) {
                                                when (itemKey) {
                                                    "id" -> {
                                                        if (item["id"] is String) {
                                                            id = item["id"] as String
                                                        }
                                                    }

                                                    "name" -> {
                                                        if (item["name"] is String) {
                                                            name = item["name"] as String
                                                        }
                                                    }

                                                    "value" -> {
                                                        // The JSON type of the value picks the item kind: a
                                                        // boolean gives a boolean item, text gives a string
                                                        // item and an array gives a list item. For example
                                                        // {"id":"abs","name":"ABS","value":true} becomes
                                                        // EquipmentBoolean("abs", "ABS", true).
                                                        if (item["value"] is Boolean) {
                                                            booleanValue = item["value"] as Boolean
                                                        } else if (item["value"] is String) {
                                                            stringValue = item["value"] as String
                                                        } else if (item["value"] is List<*>) {
                                                            // Non-string elements are filtered out, so ["a", 3,
                                                            // "b"] gives [a, b]. An array with no strings leaves
                                                            // list null, and the item is dropped.
                                                            val strings = (item["value"] as List<*>).filterIsInstance<String>()
                                                            if (strings.isNotEmpty()) {
                                                                list = strings.toMutableList()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // An item needs both id and name plus a recognised
                                            // value. A number, an object or null as the value
                                            // leaves all three candidates null, and the item is
                                            // skipped.
                                            if (id != null && name != null) {
                                                if (booleanValue != null) {
                                                    items.add(EquipmentBoolean(id, name, booleanValue))
                                                } else if (stringValue != null) {
                                                    items.add(EquipmentString(id, name, stringValue))
                                                } else if (list != null) {
                                                    items.add(EquipmentList(id, name, list))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A group without a string id or name is left out, together with the items
                    // already gathered for it.
                    if (groupId != null && groupName != null) {
                        groups.add(EquipmentGroup(groupId, groupName, items))
                    }
                }
            }
            return EquipmentGroupList(groups)
        })?.let { return it }
        return null
    }

    /**
     * Writes the same top-level array of groups that fromJson reads.
     */
    @ToJson
    fun toJson(model: EquipmentGroupList): List<Map<String, Any>> {
        // Each item becomes the id, name and value map that fromJson expects, with the item's key
        // written as the id.
        return model.groups.map { group ->
            mapOf("id" to group.id, "name" to group.name, "items" to group.items.map { item ->
                mapOf("id" to item.key, "name" to item.name(), "value" to item.value())
            })
        }
    }
}
