/*
 * Reads and writes BackendValidationError as an object with an optional message string and an
 * optional errors object whose values are string arrays. Both fields are null when absent or given
 * as JSON null. Unknown keys are skipped rather than rejected.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BackendValidationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackendValidationError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Built as Map<String, List<String>>, so {"email":["taken","too short"]} becomes a map whose
     * key email holds a two-entry list. A value given as a single string instead of an array fails
     * to parse.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): BackendValidationError {
        var message: String? = null
        var errors: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                // Moshi's map adapter throws when the nested object repeats a key. This differs
                // from the top-level loop, where the last value wins.
                1 -> errors = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackendValidationError(
            message = message,
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: BackendValidationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("errors")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BackendValidationError").append(')')
    }
}
