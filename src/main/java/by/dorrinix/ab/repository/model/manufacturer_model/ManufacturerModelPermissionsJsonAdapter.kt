/*
 * Converts ManufacturerModelPermissions to and from a JSON object whose one key, "delete", is read
 * through the Boolean adapter. fromJson reads the object once and lets a repeated key overwrite
 * the earlier value. It skips other keys and their values, and throws if "delete" is absent or
 * null. toJson writes just that key.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ManufacturerModelPermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<ManufacturerModelPermissions>() {
    private val options = JsonReader.Options.of("delete")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "delete")

    override fun fromJson(reader: JsonReader): ManufacturerModelPermissions {
        var delete: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "delete" throws right here, while a missing key is only detected
                // after endObject.
                0 -> delete = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("delete", "delete", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManufacturerModelPermissions(
                delete = delete ?: throw missingProperty("delete", "delete", reader))
    }

    /**
     * Passing null throws a NullPointerException rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ManufacturerModelPermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delete")
        booleanAdapter.toJson(writer, value_.delete)

        writer.endObject()
    }

    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(ManufacturerModelPermissions)") }
}
