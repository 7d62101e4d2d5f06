/*
 * Converts MessageId to and from a one-key JSON object {"id": ...}. Any other keys in the input
 * are skipped.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageIdJsonAdapter(moshi: Moshi) : JsonAdapter<MessageId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MessageId {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 is a known key. An absent or null id yields MessageId(null) rather than
            // an error.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> id = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MessageId(id)
    }

    override fun toJson(writer: JsonWriter, value_: MessageId?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null id goes to the string adapter, which writes JSON null. Whether the name is kept
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("MessageId").append(')') }
}
