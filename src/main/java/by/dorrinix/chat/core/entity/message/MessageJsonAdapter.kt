/*
 * Reads and writes Message as a JSON object with a required type and an optional content of any
 * shape. fromJson gathers the fields in one pass and checks type only after endObject, so key
 * order does not matter. toJson emits type, then content.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val typeAdapter: JsonAdapter<Message.Type> = moshi.adapter(Message.Type::class.java, emptySet(), "type")

    /**
     * Content is read with Moshi's adapter for Any rather than a model class, so callers must
     * interpret its shape themselves.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): Message {
        var type: Message.Type? = null
        var content: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here, while a missing type fails later, at
                // construction.
                0 -> type = typeAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type", "type", reader)
                1 ->
                    content = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"content":"hi"} with no type throws missingProperty here.
        return Message(
            type ?: throw JsonErrors.missingProperty("type", "type", reader),
            content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("content")
        nullableAnyAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Message)"
}
