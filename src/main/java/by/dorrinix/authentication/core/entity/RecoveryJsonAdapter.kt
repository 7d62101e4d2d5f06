/*
 * Maps Recovery to and from a JSON object with optional string keys id and email. fromJson reads
 * keys in any order through one shared nullable String adapter, skips unknown names with their
 * values, and leaves absent keys null; toJson names both keys in fixed order.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecoveryJsonAdapter(moshi: Moshi) : JsonAdapter<Recovery>() {

    /**
     * Positions here match the when branches: 0 is id, 1 is email.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Recovery)"

    override fun fromJson(reader: JsonReader): Recovery {
        var id: String? = null
        var email: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> email = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skipName then skipValue drops an unknown key together with its value,
                    // including a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Recovery(
                id = id,
                email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: Recovery?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")

        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("email")

        this.nullableStringAdapter.toJson(writer, value_.email)

        writer.endObject()
    }
}
