/*
 * Converts MessageSend to and from {"message": ...} and hands the body to the Message adapter from
 * Moshi. Because the field is non-null, fromJson rejects both an explicit null and a missing key.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.message.Message
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class MessageSendJsonAdapter(moshi: Moshi) : JsonAdapter<MessageSend>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): MessageSend {
        // Nullable only while reading, so that the check after the loop can tell whether "message"
        // was seen.
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit "message": null fails here at once with unexpectedNull.
                0 -> message = messageAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // Reached only after the object closes. If no message key appeared, missingProperty is
        // thrown instead.
        return MessageSend(message ?: throw JsonErrors.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MessageSend?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("MessageSend").append(')') }
}
