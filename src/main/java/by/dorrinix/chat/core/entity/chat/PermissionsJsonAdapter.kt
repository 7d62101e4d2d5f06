/*
 * Converts Permissions to and from a JSON object through Moshi, handing each of its two nested
 * values to an adapter that Moshi resolves once, when this adapter is built. Reading walks the
 * object key by key, matches names against a prebuilt option table and builds Permissions from
 * what it found, leaving absent keys null. Writing emits both keys every time, so null fields come
 * out as explicit JSON nulls.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.message.MessagePermissions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes Permissions as an object with optional "chat_permissions" and
 * "message_permissions" keys.
 */
class PermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<Permissions>() {
    /**
     * The position of each name is the index selectName returns below: 0 for chat_permissions, 1
     * for message_permissions.
     */
    private val options = JsonReader.Options.of("chat_permissions", "message_permissions")

    private val nullableChatPermissionsAdapter: JsonAdapter<ChatPermissions?> = moshi.adapter(ChatPermissions::class.java, emptySet(), "chatPermissions")

    private val nullableMessagePermissionsAdapter: JsonAdapter<MessagePermissions?> = moshi.adapter(MessagePermissions::class.java, emptySet(), "messagePermissions")

    override fun fromJson(reader: JsonReader): Permissions {
        var chatPermissions: ChatPermissions? = null
        var messagePermissions: MessagePermissions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again and overwrites the earlier value, so the last
                // occurrence wins.
                0 -> chatPermissions = nullableChatPermissionsAdapter.fromJson(reader)
                1 -> messagePermissions = nullableMessagePermissionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Permissions(
                chatPermissions,
                messagePermissions
        )
    }

    override fun toJson(writer: JsonWriter, value: Permissions?) {
        if (value == null) {
            // A null Permissions is rejected; wrapping the adapter with nullSafe() is the way to
            // write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chat_permissions")
        nullableChatPermissionsAdapter.toJson(writer, value.chatPermissions)
        writer.name("message_permissions")
        nullableMessagePermissionsAdapter.toJson(writer, value.messagePermissions)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Permissions)".toString()
    }
}
