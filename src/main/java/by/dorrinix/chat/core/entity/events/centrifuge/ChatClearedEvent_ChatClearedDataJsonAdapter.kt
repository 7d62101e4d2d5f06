/*
 * Converts ChatClearedData to and from a JSON object with a single "clear" key, and hands the
 * nested value to Moshi's adapter for Clear. Reading does not fail when the key is missing or
 * null: clear is left null, and any other key is skipped. Writing emits that one key back.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Clear
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.chat.core.entity.events.centrifuge.ChatClearedEvent.ChatClearedData

class ChatClearedEvent_ChatClearedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatClearedData>() {
    /**
     * selectName returns 0 for "clear" and -1 for any name not in this list. The branches in
     * fromJson depend on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clear")

    private val nullableClearAdapter: JsonAdapter<Clear?> =
        moshi.adapter(Clear::class.java, emptySet(), "clear")

    override fun fromJson(reader: JsonReader): ChatClearedData {
        var clear: Clear? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "clear" key overwrites the earlier value, so the last occurrence
                // wins.
                0 -> clear = nullableClearAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChatClearedData(
            clear = clear,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatClearedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clear")
        // The name is always written first. When clear is null, the nested adapter writes a JSON
        // null, and the writer's serializeNulls setting decides whether that pair survives.
        nullableClearAdapter.toJson(writer, value_.clear)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ChatClearedEvent.ChatClearedData").append(')') }
}
