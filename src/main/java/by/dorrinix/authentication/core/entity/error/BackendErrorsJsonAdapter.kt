/*
 * Reads and writes BackendErrors as an object with one optional errors array. The list adapter is
 * built from a parameterized List<BackendError> type, so each element goes through Moshi's adapter
 * for BackendError and must carry both key and message. A JSON null or an absent errors key gives
 * a null list.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BackendErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackendErrors>() {

    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Types.newParameterizedType keeps the element type, which the bare List class would not
     * carry.
     */
    private val nullableListOfBackendErrorAdapter: JsonAdapter<List<BackendError>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BackendError::class.java), emptySet(), "errors")

    override fun fromJson(reader: JsonReader): BackendErrors {
        var errors: List<BackendError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If one element lacks its message, this whole call throws instead of dropping
                // that entry.
                0 -> errors = nullableListOfBackendErrorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackendErrors(
            errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: BackendErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfBackendErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BackendErrors").append(')')
    }
}
