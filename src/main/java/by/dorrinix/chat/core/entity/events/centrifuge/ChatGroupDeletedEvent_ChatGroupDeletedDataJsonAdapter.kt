/*
 * Maps ChatGroupDeletedData to and from a JSON object, translating between the JSON name
 * "group_key" and the Kotlin property groupKey. When "group_key" is missing or null, groupKey
 * stays null rather than causing a failure. Other keys are skipped, and toJson writes only the one
 * key.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.chat.core.entity.events.centrifuge.ChatGroupDeletedEvent.ChatGroupDeletedData

class ChatGroupDeletedEvent_ChatGroupDeletedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatGroupDeletedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group_key")

    /**
     * The third argument is the Kotlin property name, which Moshi uses in error messages. The JSON
     * name lives only in options.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupKey")

    override fun fromJson(reader: JsonReader): ChatGroupDeletedData {
        var groupKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> groupKey = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ChatGroupDeletedData(
            groupKey = groupKey,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatGroupDeletedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The snake_case name is written back, so a read followed by a write keeps the same key.
        writer.name("group_key")
        nullableStringAdapter.toJson(writer, value_.groupKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("ChatGroupDeletedEvent.ChatGroupDeletedData").append(')') }
}
