/*
 * Maps UserId to a JSON object with one key, id, which holds the userId property and is read and
 * written through a nullable String adapter. A missing or null id gives a null userId, and other
 * keys are skipped.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserIdJsonAdapter(moshi: Moshi) : JsonAdapter<UserId>() {

    /**
     * The JSON key is id, not userId, so renaming the property does not change the JSON field
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    override fun toString(): String {
        return ("GeneratedJsonAdapter(UserId)")
    }
    override fun fromJson(reader: JsonReader): UserId {
        var userId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":"42","name":"x"} yields UserId("42"), and name is skipped.
        return UserId(userId )

    }

    override fun toJson(writer: JsonWriter, value: UserId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // toJson always emits the id name, though with serializeNulls off a null userId leaves {}.
        writer.beginObject()
        with(writer) {
            name("id")
            nullableStringAdapter.toJson(this, value.userId)
        }
        writer.endObject()
    }
}
