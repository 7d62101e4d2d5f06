/*
 * Converts Clear to and from a JSON object with the keys chat_id and cleared_at, using String and
 * Date adapters from Moshi. The constructor resolves the Date adapter at once, so a Date adapter
 * must be registered on that Moshi instance first.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ClearJsonAdapter(moshi: Moshi) : JsonAdapter<Clear>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chat_id", "cleared_at")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "chatId")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "clearedAt")

    override fun fromJson(reader: JsonReader): Clear {
        var chatId: String? = null
        var clearedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key (-1) is skipped. An absent key leaves its field null, and a later
            // duplicate key replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> chatId = nullableStringAdapter.fromJson(reader)
                1 -> clearedAt = nullableDateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Clear(chatId, clearedAt)
    }

    override fun toJson(writer: JsonWriter, value_: Clear?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chat_id")
        nullableStringAdapter.toJson(writer, value_.chatId)
        writer.name("cleared_at")
        nullableDateAdapter.toJson(writer, value_.clearedAt)
        writer.endObject()
    }

    /**
     * The capacity of 27 is exactly the text length: 21 for the prefix, 5 for Clear and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Clear").append(')') }
}
