/*
 * Reads and writes TwoAuthWrongCode as a JSON object with the keys type and attempts, both
 * optional. It uses a nullable String adapter and a nullable Int adapter taken from Moshi at
 * construction. fromJson gathers the two keys and skips any others, then builds the object. toJson
 * emits type before attempts.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TwoAuthWrongCodeJsonAdapter(moshi: Moshi) : JsonAdapter<TwoAuthWrongCode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "attempts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "attempts")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(TwoAuthWrongCode)")
    }
    override fun fromJson(reader: JsonReader): TwoAuthWrongCode {
        var type: String? = null
        var attempts: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> attempts = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments follow the constructor order, attempts then type, not the key order. An empty
        // object {} yields both fields null, and a key given twice keeps its last value.
        return TwoAuthWrongCode(attempts, type )

    }

    override fun toJson(writer: JsonWriter, value: TwoAuthWrongCode?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // With the writer's serializeNulls off, the name before a null value is dropped, so a
        // value whose fields are both null is written as {}.
        writer.beginObject()
        with(writer) {
            name("type")
            nullableStringAdapter.toJson(this, value.type)
            name("attempts")
            nullableIntAdapter.toJson(this, value.attempts)
        }
        writer.endObject()
    }
}
