/*
 * Converts AdvertsOptionsCarCounters to and from a JSON object whose manufacturer, generation and
 * model values are maps from strings to integers. All three share one map adapter obtained from
 * Moshi. The constructor has no default arguments, so parsing calls it directly with whatever was
 * read, and any absent key stays null.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertsOptionsCarCountersJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertsOptionsCarCounters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "generation", "model")

    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
                    emptySet(), "manufacturer")

    override fun toString(): String = "GeneratedJsonAdapter(AdvertsOptionsCarCounters)"

    override fun fromJson(reader: JsonReader): AdvertsOptionsCarCounters {
        var manufacturer: Map<String, Int>? = null
        var generation: Map<String, Int>? = null
        var model: Map<String, Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The selection indexes follow the order given to Options.of, and -1 means the key is
            // none of the three.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key replaces the earlier map rather than merging with it.
                0 -> manufacturer = nullableMapOfStringIntAdapter.fromJson(reader)
                1 -> generation = nullableMapOfStringIntAdapter.fromJson(reader)
                2 -> model = nullableMapOfStringIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AdvertsOptionsCarCounters(manufacturer, generation, model)
    }

    override fun toJson(writer: JsonWriter, value: AdvertsOptionsCarCounters?) {
        // Only the top-level value has to be non-null; a null map is passed to the map adapter,
        // and the writer's serializeNulls setting decides whether it is written or omitted.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("manufacturer")
        nullableMapOfStringIntAdapter.toJson(writer, value.manufacturer)
        writer.name("generation")
        nullableMapOfStringIntAdapter.toJson(writer, value.generation)
        writer.name("model")
        nullableMapOfStringIntAdapter.toJson(writer, value.model)
        writer.endObject()
    }
}
