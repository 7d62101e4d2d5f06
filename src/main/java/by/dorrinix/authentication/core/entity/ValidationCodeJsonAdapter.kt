/*
 * Converts ValidationCode values to and from a JSON object with the keys id, attempts and
 * interval. fromJson matches each name against the options table and passes the value to a
 * nullable String or Int adapter. Both adapters are fetched once from the given Moshi. toJson
 * writes the three properties under the same names.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidationCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidationCode>() {

    /**
     * selectName returns a position in this list, so the order must match the branches 0, 1 and 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attempts", "interval")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "attempts")

    override fun fromJson(reader: JsonReader): ValidationCode {
        // A key missing from the JSON leaves its variable null, and a repeated key keeps its last
        // value.
        var id: String? = null
        var attempts: Int? = null
        var interval: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> attempts = nullableIntAdapter.fromJson(reader)
                2 -> interval = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ValidationCode(
            id = id,
            attempts = attempts,
            interval = interval,
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidationCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("attempts")
        nullableIntAdapter.toJson(writer, value.attempts)
        writer.name("interval")
        nullableIntAdapter.toJson(writer, value.interval)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ValidationCode").append(')')
    }
}
