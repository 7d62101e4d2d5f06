/*
 * Serialises ChatGroupUpdatedData as a JSON object with a single "chat" key, whose value is
 * handled by the ChatFull adapter. fromJson walks the object once, keeps the last "chat" value it
 * sees and skips unrecognised keys. It builds the payload with chat set to null when the key is
 * absent or null, and toJson writes that one key back.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.ChatFull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupUpdatedEvent.ChatGroupUpdatedData

class ChatGroupUpdatedEvent_ChatGroupUpdatedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatGroupUpdatedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat")

    /**
     * This adapter is looked up once, when the outer adapter is constructed, so every read and
     * write reuses it.
     */
    private val nullableChatFullAdapter: JsonAdapter<ChatFull?> =
        moshi.adapter(ChatFull::class.java, emptySet(), "chat")

    override fun fromJson(reader: JsonReader): ChatGroupUpdatedData {
        var chat: ChatFull? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chat = nullableChatFullAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader lands on the
                    // next key, or on the end of the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChatGroupUpdatedData(
            chat = chat,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatGroupUpdatedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat")
        nullableChatFullAdapter.toJson(writer, value_.chat)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ChatGroupUpdatedEvent.ChatGroupUpdatedData").append(')') }
}
