/*
 * Reads and writes BackendError as a JSON object whose key property holds the error code and whose
 * message property holds the text. Both are required. fromJson throws at once on a JSON null, but
 * it reports a missing key only after the whole object is read. Unknown keys are skipped and never
 * cause a failure.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BackendErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BackendError>() {

    /**
     * The JSON name key, not error, feeds the error property, and indexes 0 and 1 must stay in
     * step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): BackendError {
        var error: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> error = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "key", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"key":"E1"} the loop ends with message still null, so missingProperty throws here
        // and names message.
        return BackendError(
            error = error ?: throw Util.missingProperty("error", "key", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BackendError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.error)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BackendError").append(')')
    }
}
