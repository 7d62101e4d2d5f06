/*
 * Converts CreateCommentsRequest to and from {"text": ...}. fromJson ignores other keys but
 * requires text, so a null or missing text throws JsonDataException. toJson writes the single key.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCommentsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCommentsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCommentsRequest)"

    override fun fromJson(reader: JsonReader): CreateCommentsRequest {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // {"text": null} fails here at once, while a missing key fails only after the
                // object is closed.
                0 -> text = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                reader)
                -1 -> {
                    reader.skipName()
                    // An unknown key such as "id" is skipped together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this point with text still null and throws JsonDataException for text.
        return CreateCommentsRequest(
                text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CreateCommentsRequest?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.stringAdapter.toJson(writer, `value`.text)
        writer.endObject()
    }
}
