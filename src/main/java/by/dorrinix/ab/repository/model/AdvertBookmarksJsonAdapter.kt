/*
 * Converts AdvertBookmarks to and from a JSON object in which only the "total" key is read; any
 * other key is skipped. The number itself is read and written by a nullable Int adapter obtained
 * from Moshi.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Adapts [AdvertBookmarks] to JSON format [JsonAdapter]
 * The nullable [AdvertBookmarks.count] is stored under the "total" key.
 */
class AdvertBookmarksJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertBookmarks>() {

    /**
     * Gives "total" index 0, so selectName returns 0 for it and -1 for any other name.
     */
    private val options = JsonReader.Options.of("total")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "total")

    override fun fromJson(reader: JsonReader): AdvertBookmarks {
        reader.beginObject()
        // Stays null when "total" is absent, so an empty object {} yields AdvertBookmarks(null).
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> total = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name must be consumed together with its value, nested objects
                    // included, before the loop can move to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertBookmarks(total)
    }

    override fun toJson(writer: JsonWriter, value_: AdvertBookmarks?) {
        // A null top-level value throws instead of writing JSON null; callers needing that must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The "total" name is always written, even when count is null.
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("AdvertBookmarks")
        append(')')
    }
}
