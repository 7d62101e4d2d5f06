/*
 * Reads and writes ChatMessageUpdateData as a JSON object with the keys "chat" and "message",
 * handing each to the nested adapters for Chat and MessageResponse. Both nested adapters are
 * fetched from the supplied Moshi instance when this adapter is constructed, so that instance must
 * already handle those types. This adapter itself raises no error for a missing, null or repeated
 * key: an absent key stays null and the last occurrence wins.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.message.response.MessageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessageUpdateEvent.ChatMessageUpdateData

class ChatMessageUpdateEvent_ChatMessageUpdateDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageUpdateData>() {
    /**
     * Index 0 selects "chat" and index 1 selects "message"; any other name yields -1 and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat", "message")

    private val nullableChatAdapter: JsonAdapter<Chat?> =
        moshi.adapter(Chat::class.java, emptySet(), "chat")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
        moshi.adapter(MessageResponse::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ChatMessageUpdateData {
        var chat: Chat? = null
        var message: MessageResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chat = nullableChatAdapter.fromJson(reader)
                // A malformed message value fails inside the nested adapter, and that failure
                // aborts the whole read.
                1 -> message = nullableMessageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChatMessageUpdateData(
            chat = chat,
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageUpdateData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat")
        nullableChatAdapter.toJson(writer, value_.chat)
        writer.name("message")
        nullableMessageResponseAdapter.toJson(writer, value_.message)
        // endObject closes the object opened above, so the payload is written as exactly two
        // name/value pairs.
        writer.endObject()
    }

    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ChatMessageUpdateEvent.ChatMessageUpdateData").append(')') }
}
