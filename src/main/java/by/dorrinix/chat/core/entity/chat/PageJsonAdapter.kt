/*
 * Converts Page to and from a JSON object with the keys items, limit and last_message_id. items
 * and limit share one boxed Int adapter, and last_message_id uses a String adapter. All three may
 * be absent or null.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageJsonAdapter(moshi: Moshi) : JsonAdapter<Page>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "limit", "last_message_id")

    /**
     * javaObjectType selects java.lang.Integer instead of primitive int, so a JSON null decodes to
     * null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastMessageId")

    override fun fromJson(reader: JsonReader): Page {
        var items: Int? = null
        var limit: Int? = null
        var lastMessageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indexes match the option order, and an unlisted key (-1) is skipped. A
            // missing key leaves its field null: {"limit":20} gives Page(null, 20, null).
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> items = nullableIntAdapter.fromJson(reader)
                1 -> limit = nullableIntAdapter.fromJson(reader)
                2 -> lastMessageId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Page(items, limit, lastMessageId)
    }

    override fun toJson(writer: JsonWriter, value_: Page?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableIntAdapter.toJson(writer, value_.items)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("last_message_id")
        nullableStringAdapter.toJson(writer, value_.lastMessageId)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Page").append(')') }
}
