/*
 * Maps ActionStartData to a JSON object of action, chatId and userId and back, in the same layout
 * the action-end adapter uses. action and chatId go through the constructor. userId is copied into
 * the inherited serial field after the object is built, and read back from serial when writing.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionStartEvent_ActionStartDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionStartEvent.ActionStartData>() {

    /**
     * The indices 0, 1 and 2 returned by selectName follow this key order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "chatId", "userId")
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionStartEvent.ActionStartData)"
    }

    override fun fromJson(reader: JsonReader): ActionStartEvent.ActionStartData {
        reader.beginObject()
        var action: Action? = null
        var chatId: String? = null
        var userId: Long? = null
        // Set only when a userId key is read. If the key is absent, serial is never assigned and
        // keeps its initial value from ChatEventBase, while "userId": null does assign null.
        var hasUserId = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    action = nullableActionAdapter.fromJson(reader)
                }
                1 -> {
                    chatId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    hasUserId = true
                }
                -1 -> {
                    // Unrecognised keys come back as -1 and are skipped together with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionStartEvent.ActionStartData(action, chatId).also {
            if (hasUserId) it.serial = userId
        }
    }

    override fun toJson(writer: JsonWriter, value: ActionStartEvent.ActionStartData?) {
        if (value == null) {
            // Writing a null instance is an error; callers that need null must use nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)

        writer.name("chatId")
        nullableStringAdapter.toJson(writer, value.chatId)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.serial)

        writer.endObject()
    }
}
