/*
 * Converts ActionEndData to and from a JSON object with the keys action, chatId and userId. The
 * first two fill constructor parameters. userId is not a constructor property, so it travels
 * through the serial field inherited from ChatEventBase: set after construction on read, and taken
 * from it on write.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.Action
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionEndEvent_ActionEndDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionEndEvent.ActionEndData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("action", "chatId", "userId")
    private val nullableActionAdapter: JsonAdapter<Action?> = moshi.adapter(Action::class.java, emptySet(), "action")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActionEndEvent.ActionEndData)"
    }

    override fun fromJson(reader: JsonReader): ActionEndEvent.ActionEndData {
        reader.beginObject()
        var action: Action? = null
        var chatId: String? = null
        var userId: Long? = null
        // Tracks whether userId appeared at all. An absent key leaves serial at whatever
        // ChatEventBase starts it with, while an explicit null still overwrites it.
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because serial sits outside the primary constructor, the data class's equals, hashCode
        // and copy ignore it; a copy starts again from ChatEventBase's own initial value.
        return ActionEndEvent.ActionEndData(action, chatId).also {
            if (hasUserId) it.serial = userId
        }
    }

    override fun toJson(writer: JsonWriter, value: ActionEndEvent.ActionEndData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableActionAdapter.toJson(writer, value.action)

        writer.name("chatId")
        nullableStringAdapter.toJson(writer, value.chatId)

        writer.name("userId")
        // Writes serial under the userId key, mirroring how fromJson filled it.
        nullableLongAdapter.toJson(writer, value.serial)

        writer.endObject()
    }
}
