/*
 * Converts ChatMessageDeletedData to and from a JSON object with the keys "chat" and "message",
 * and passes each to its own nested adapter for Chat and MessageId. Both properties are nullable,
 * so a missing key leaves its property null instead of failing. Unknown keys are skipped, and key
 * order in the input does not matter.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Chat
import by.dorrinix.chat.core.entity.chat.MessageId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.chat.core.entity.events.centrifuge.ChatMessageDeletedEvent.ChatMessageDeletedData

class ChatMessageDeletedEvent_ChatMessageDeletedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatMessageDeletedData>() {
    /**
     * Positions matter: selectName returns 0 for "chat" and 1 for "message", matching the branches
     * in fromJson. Reordering this list means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat", "message")

    private val nullableChatAdapter: JsonAdapter<Chat?> =
        moshi.adapter(Chat::class.java, emptySet(), "chat")

    private val nullableMessageIdAdapter: JsonAdapter<MessageId?> =
        moshi.adapter(MessageId::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ChatMessageDeletedData {
        var chat: Chat? = null
        var message: MessageId? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for input {"message": ..., "extra": 1}, the loop fills message, skips
            // "extra" and leaves chat null.
            when (reader.selectName(options)) {
                0 -> chat = nullableChatAdapter.fromJson(reader)
                1 -> message = nullableMessageIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChatMessageDeletedData(
            chat = chat,
            message = message,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessageDeletedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output order is fixed as chat, then message, whatever the order in the input.
        writer.name("chat")
        nullableChatAdapter.toJson(writer, value_.chat)
        writer.name("message")
        nullableMessageIdAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("ChatMessageDeletedEvent.ChatMessageDeletedData").append(')') }
}
