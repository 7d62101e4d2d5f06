/*
 * Converts ManufactureModelGroup to and from a JSON object with the keys "id" and "name". fromJson
 * makes one pass over the object and stores each key in a nullable local, skipping any unknown key
 * along with its value. It builds the object only after the closing brace and fails if either key
 * was absent. toJson writes both keys in a fixed order, and the Int and String adapters it uses
 * come from the Moshi instance passed to the constructor.
 */
package by.dorrinix.ab.repository.model.manufacturer_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ManufactureModelGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ManufactureModelGroup>() {
    /**
     * Index order matters here: selectName returns 0 for "id" and 1 for "name", and the when in
     * fromJson depends on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ManufactureModelGroup {
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a missing key is only caught after
                // the loop ends.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ManufactureModelGroup(
                id = id ?: throw missingProperty("id", "id", reader),
                name = name ?: throw missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter,
            value_: ManufactureModelGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ManufactureModelGroup)") }
}
