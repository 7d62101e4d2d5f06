/*
 * Converts AdvertFormCarEnginePower to and from a JSON object with the keys "value" and "unit",
 * both of which may be absent or null. fromJson walks the object's keys once and sends each one
 * through options to a shared Int or String adapter. toJson writes the same two keys in a fixed
 * order.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertFormCarEnginePowerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertFormCarEnginePower>() {
    /**
     * The order sets the indexes selectName returns: 0 for "value" and 1 for "unit", matching the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * Int::class.javaObjectType is the boxed Integer type, so a JSON null can come back as a null
     * value.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "value",
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "unit",
    )

    override fun fromJson(reader: JsonReader): AdvertFormCarEnginePower {
        reader.beginObject()
        var value: Int? = null
        var unit: String? = null
        while (reader.hasNext()) {
            // selectName does not consume a name it doesn't recognise, so the -1 branch must skip
            // the name and its value. A repeated key overwrites the earlier read, and a missing
            // key leaves null: {"value":150} gives value 150 and unit null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> value = nullableIntAdapter.fromJson(reader)
                1 -> unit = nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return AdvertFormCarEnginePower(
            value,
            unit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdvertFormCarEnginePower?,
    ) {
        // A null argument is rejected outright; a caller that needs null output must wrap the
        // adapter with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        // The name is written even when the field is null; whether the null pair appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("AdvertFormCarEnginePower")
        append(')')
    }
}
