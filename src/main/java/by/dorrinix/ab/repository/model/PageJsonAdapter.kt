/*
 * Converts Page to and from JSON with Moshi, mapping the keys current and last to the two required
 * ints and limit and items to optional ones. No Page parameter has a default, so unlike the
 * defaulted classes it needs no bit mask or reflective constructor and always calls the plain
 * constructor.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Page>() {

    /**
     * The position of each name is the index selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "current",
        "last",
        "limit",
        "items"
    )

    /**
     * Non-null Int adapter shared by both required page numbers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "currentPosition")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    override fun fromJson(reader: JsonReader): Page {
        var currentPosition: Int? = null
        var finishPosition: Int? = null
        var limit: Int? = null
        var items: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for current or last throws immediately, and a missing key throws
                // when Page is built, so both keys must be present with numbers.
                0 -> currentPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPosition", "current", reader)
                1 -> finishPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finishPosition", "last", reader)
                // limit and items accept a JSON null or a missing key alike, both giving null.
                2 -> limit = nullableIntAdapter.fromJson(reader)
                3 -> items = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Page(
            currentPosition ?: throw Util.missingProperty("currentPosition", "current", reader),
            finishPosition ?: throw Util.missingProperty("finishPosition", "last", reader),
            limit,
            items
        )
    }

    /**
     * A null value throws rather than writing JSON null; nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value: Page?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, value.currentPosition)
        writer.name("last")
        intAdapter.toJson(writer, value.finishPosition)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value.limit)
        writer.name("items")
        nullableIntAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Page"})"
}
