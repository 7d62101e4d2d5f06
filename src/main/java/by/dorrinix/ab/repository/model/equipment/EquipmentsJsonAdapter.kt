/*
 * Reads and writes Equipments as a JSON object with "type" and "properties" keys. Parsing accepts
 * the keys in any order and skips unknown ones. The string goes through one adapter, and the map
 * goes through the adapter Moshi supplies for Map<String, BaseEquipment>. Both keys are required
 * and non-null: an explicit null fails inside the loop, and a missing key is reported after the
 * object closes.
 */
package by.dorrinix.ab.repository.model.equipment

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class EquipmentsJsonAdapter(moshi: Moshi) : JsonAdapter<Equipments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "properties")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * How each map value is converted depends entirely on the adapter this Moshi instance provides
     * for BaseEquipment; this class adds no handling of its own.
     */
    private val mutableMapOfStringBaseEquipmentAdapter: JsonAdapter<Map<String, BaseEquipment>> = moshi.adapter(Types.newParameterizedType(java.util.Map::class.java, String::class.java,
        BaseEquipment::class.java), emptySet(), "properties")
    override fun toString(): String = "GeneratedJsonAdapter(Equipments)"

    override fun fromJson(reader: JsonReader): Equipments {
        reader.beginObject()
        var type: String? = null
        var properties: Map<String, BaseEquipment>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here, at the offending value, instead of waiting for the
                // missing-property check below.
                0 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                1 -> properties = mutableMapOfStringBaseEquipmentAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value; for example, {"type":"a","type":"b"} yields type
        // "b".
        return Equipments(
            type = type ?: throw JsonErrors.missingProperty("type", "type", reader),
            properties = properties ?: throw JsonErrors.missingProperty("properties", "properties", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Equipments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("properties")
        mutableMapOfStringBaseEquipmentAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
