/*
 * Maps the JSON key "generations" onto the count field of ManufacturerGenerationsCounters and back
 * again. fromJson scans the object once and keeps the last value seen for that key, so a repeated
 * key overwrites earlier ones. It skips every other key together with its value and throws if
 * "generations" never appeared. toJson writes an object that holds only that key.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ManufacturerGenerationsCountersJsonAdapter(moshi: Moshi) : JsonAdapter<ManufacturerGenerationsCounters>() {
    private val options = JsonReader.Options.of("generations")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): ManufacturerGenerationsCounters {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error is given both the property name "count" and the JSON name
                // "generations", so its message can show both names.
                0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "generations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManufacturerGenerationsCounters(
                count = count ?: throw missingProperty("count", "generations", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ManufacturerGenerationsCounters?) {
        // A null value throws here instead of writing JSON null, and a nullSafe wrapper is needed
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("generations")
        intAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(ManufacturerGenerationsCounters)") }
}
