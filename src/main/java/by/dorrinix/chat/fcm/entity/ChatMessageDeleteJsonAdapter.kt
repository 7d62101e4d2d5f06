/*
 * Reads and writes ChatMessageDelete objects through Moshi's streaming API. The two keys are
 * matched against a fixed options table. The chat ID is delegated to a String adapter and the IDs
 * to a List<String> adapter, and both adapters are built once from the Moshi instance. Both fields
 * are mandatory: an explicit null fails with unexpectedNull while the object is being read, and a
 * missing key fails with missingProperty once it has been read. Unknown keys are skipped, so extra
 * fields do not break parsing.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class ChatMessageDeleteJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageDelete>() {
    /**
     * Index 0 is chat_id and index 1 is messages_ids, which is the order the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "messages_ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chatId")

    /**
     * The parameterised type tells Moshi to build an adapter for a list of strings rather than for
     * a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "messages")

    override fun toJson(writer: JsonWriter, value_: ChatMessageDelete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_id")
        stringAdapter.toJson(writer, value_.chatId)
        writer.name("messages_ids")
        listOfStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatMessageDelete").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageDelete {
        var chatId: String? = null
        var messages: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chatId = stringAdapter.fromJson(reader)
                    // The error names both the Kotlin property and the JSON key, so a failure can
                    // be traced back to the payload.
                    if (chatId == null) {
                        throw JsonErrors.unexpectedNull("chatId", "chat_id", reader)
                    }
                }

                1 -> {
                    messages = listOfStringAdapter.fromJson(reader)
                    if (messages == null) {
                        throw JsonErrors.unexpectedNull("messages", "messages_ids", reader)
                    }
                }

                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks catch a key that never appeared. An empty messages_ids array still
        // passes and gives an empty list.
        return ChatMessageDelete(
            chatId = chatId ?: throw JsonErrors.missingProperty("chatId", "chat_id", reader),
            messages = messages ?: throw JsonErrors.missingProperty("messages", "messages_ids", reader)
        )
    }
}
