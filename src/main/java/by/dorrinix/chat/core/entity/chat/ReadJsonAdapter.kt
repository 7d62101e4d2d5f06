/*
 * Converts Read to and from a JSON object in which all three fields are optional. Reading fills
 * only the keys it finds, skips unknown ones and leaves the rest null. Writing always emits all
 * three keys, with null fields written as JSON null. The two string fields share one nullable
 * String adapter, and the timestamp uses a Date adapter obtained from Moshi.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ReadJsonAdapter(moshi: Moshi) : JsonAdapter<Read>() {
    private val options = JsonReader.Options.of("chat_id", "group_key", "read_at")

    /**
     * Serves both chat_id and group_key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")

    /**
     * The Moshi instance passed in must supply a Date adapter, because this lookup runs when the
     * adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "readAt")

    override fun fromJson(reader: JsonReader): Read {
        var chatId: String? = null
        var groupKey: String? = null
        var readAt: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chatId = nullableStringAdapter.fromJson(reader)
                1 -> groupKey = nullableStringAdapter.fromJson(reader)
                2 -> readAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Read(
                chatId,
                groupKey,
                readAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Read?) {
        if (value == null) {
            // Only a non-null Read can be written; wrap the adapter with nullSafe() to allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chat_id")
        nullableStringAdapter.toJson(writer, value.chatId)
        writer.name("group_key")
        nullableStringAdapter.toJson(writer, value.groupKey)
        writer.name("read_at")
        nullableDateAdapter.toJson(writer, value.readAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Read)".toString()
    }
}
