/*
 * Converts Delete to and from a JSON object with the keys chat_id, group_key and deleted_at. All
 * three values are strings, so one nullable String adapter serves every field in both directions.
 * deleted_at is never parsed into a date here.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteJsonAdapter(moshi: Moshi) : JsonAdapter<Delete>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "group_key", "deleted_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")

    override fun fromJson(reader: JsonReader): Delete {
        var chatId: String? = null
        var groupKey: String? = null
        var deletedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0, 1 and 2 follow the option order, and -1 marks an unlisted key that is
            // skipped with its value. Keys missing from the input stay null.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> chatId = nullableStringAdapter.fromJson(reader)
                1 -> groupKey = nullableStringAdapter.fromJson(reader)
                2 -> deletedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Delete(chatId, groupKey, deletedAt)
    }

    override fun toJson(writer: JsonWriter, value_: Delete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_id")
        nullableStringAdapter.toJson(writer, value_.chatId)
        writer.name("group_key")
        nullableStringAdapter.toJson(writer, value_.groupKey)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.endObject()
    }

    /**
     * 28 = 21 prefix characters + 6 for Delete + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Delete").append(')') }
}
