/*
 * Reads and writes HttpErrors with Moshi. fromJson matches each field name against options by
 * index and leaves missing names as null. It builds the object from the six constructor fields,
 * then sets errorKey and errorMessage afterwards because they are not constructor parameters.
 * toJson writes all eight names in the same order as options.
 */
package by.dorrinix.core.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HttpErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<HttpErrors>() {
    /**
     * The order of these names must match the index branches in fromJson: 0 is message, 7 is
     * errorMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "errors", "error", "key", "id",
            "detail", "errorKey", "errorMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * With Any as the target, Moshi reads JSON objects as Maps, arrays as Lists and numbers as
     * Doubles, which are the shapes HttpErrors inspects.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "errors")

    public override fun fromJson(reader: JsonReader): HttpErrors {
        var message: String? = null
        var errors: Any? = null
        var error: Any? = null
        var key: String? = null
        var id: String? = null
        var detail: String? = null
        var errorKeySet = false
        var errorKey: String? = null
        var errorMessageSet = false
        var errorMessage: String? = null
        reader.beginObject()
        // A name that appears twice keeps its last value, because each match overwrites the local
        // variable.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                1 -> errors = nullableAnyAdapter.fromJson(reader)
                2 -> error = nullableAnyAdapter.fromJson(reader)
                3 -> key = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> detail = nullableStringAdapter.fromJson(reader)
                // The flag records that the name was present, so an explicit JSON null is still
                // assigned below.
                6 -> {
                    errorKey = nullableStringAdapter.fromJson(reader)
                    errorKeySet = true}
                7 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    errorMessageSet = true}
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value, including any nested object, are
                    // consumed so reading continues at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = HttpErrors(
                message = message,
                errors = errors,
                error = error,
                key = key,
                id = id,
                detail = detail)
        // errorKey and errorMessage are assigned only when their names appeared. Otherwise they
        // keep the defaults set by HttpErrors.
        return result.apply {
            if (errorKeySet) {
                this.errorKey = errorKey
            }
            if (errorMessageSet) {
                this.errorMessage = errorMessage
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value: HttpErrors?) {
        if (value == null) {
            // Only a non-null HttpErrors can be written; the message points to nullSafe() for
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        // Null fields are written as JSON null, and the writer's serializeNulls setting decides
        // whether they appear in the output.
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("errors")
        nullableAnyAdapter.toJson(writer, value.errors)
        writer.name("error")
        nullableAnyAdapter.toJson(writer, value.error)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.name("errorKey")
        nullableStringAdapter.toJson(writer, value.errorKey)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter's target type.
     */
    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("HttpErrors").append(')')
    }
}
