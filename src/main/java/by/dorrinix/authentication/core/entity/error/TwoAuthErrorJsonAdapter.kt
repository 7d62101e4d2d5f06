/*
 * Reads and writes TwoAuthError as a JSON object with id, title and detail strings and a meta
 * value of any JSON shape. Every field is optional and is null when absent. The three strings
 * share one nullable String adapter. meta goes through Moshi's adapter for Any, which picks a
 * Kotlin type from the JSON token it meets.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TwoAuthErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwoAuthError>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "detail", "meta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Reading through Any turns objects into maps, arrays into lists and every number into a
     * Double, so {"retry":3} becomes a map holding 3.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): TwoAuthError {
        var id: String? = null
        var title: String? = null
        var detail: String? = null
        var meta: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> detail = nullableStringAdapter.fromJson(reader)
                3 -> meta = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TwoAuthError(
            id = id,
            title = title,
            detail = detail,
            meta = meta
        )
    }


    override fun toJson(writer: JsonWriter, value: TwoAuthError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value.detail)
        writer.name("meta")
        // Moshi's adapter for Any picks a writer from the runtime class of the stored value, so
        // meta is written back in the shape fromJson read.
        nullableAnyAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TwoAuthError").append(')')
    }
}
