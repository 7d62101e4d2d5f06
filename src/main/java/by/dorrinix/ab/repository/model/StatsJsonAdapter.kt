/*
 * Reads and writes Stats as a JSON object with keys "total" and "today". One nullable Int adapter
 * serves both fields because they share a type. Each local is set only when its key appears, so
 * missing keys stay null.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatsJsonAdapter(moshi: Moshi) : JsonAdapter<Stats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total", "today")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "total")

    override fun fromJson(reader: JsonReader): Stats {
        var total: Int? = null
        var today: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for "total" and 1 for "today", or -1
            // for anything else.
            when (reader.selectName(options)) {
                0 -> total = nullableIntAdapter.fromJson(reader)
                1 -> today = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Stats(
            total = total,
            today = today
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Stats?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        // With a writer that does not serialize nulls, a null field drops its name too, so
        // Stats(null, null) writes {}.
        nullableIntAdapter.toJson(writer, value.total)
        writer.name("today")
        nullableIntAdapter.toJson(writer, value.today)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Stats)"
}
