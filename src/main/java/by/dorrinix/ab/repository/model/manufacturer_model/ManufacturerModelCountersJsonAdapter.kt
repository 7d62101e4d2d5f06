/*
 * Maps the JSON key "models" onto the count field of ManufacturerModelCounters and back again.
 * fromJson reads one object and overwrites count each time "models" appears, so the last duplicate
 * wins. It skips all other keys and throws if "models" is absent or null. toJson writes an object
 * that holds only "models".
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ManufacturerModelCountersJsonAdapter(moshi: Moshi) : JsonAdapter<ManufacturerModelCounters>() {
    /**
     * The single option has index 0, so for any other key selectName returns -1 and control falls
     * to the skip branch.
     */
    private val options = JsonReader.Options.of("models")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): ManufacturerModelCounters {
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "models", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key check, so the reader has consumed the whole object
        // by the time that error is raised.
        reader.endObject()
        return ManufacturerModelCounters(
                count = count ?: throw missingProperty("count", "models", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ManufacturerModelCounters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("models")
        intAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(ManufacturerModelCounters)") }
}
