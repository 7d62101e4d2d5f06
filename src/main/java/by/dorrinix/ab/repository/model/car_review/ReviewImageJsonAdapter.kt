/*
 * Converts ReviewImage to and from a JSON object with nine optional string keys, all handled by
 * one nullable String adapter from Moshi. Reading accepts keys in any order, lets a repeated key
 * overwrite the earlier value and skips unknown keys. As a result, an empty object yields a
 * ReviewImage with every field null. Writing always emits all nine keys in the order of the
 * options list.
 */
package by.dorrinix.ab.repository.model.car_review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewImageJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewImage>() {
    /**
     * The position in this list is the index selectName returns; for example, "946x588" is 3 and
     * lands in size946x588, so reordering means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original", "296x224",
            "288x216", "946x588", "116x72", "424x320", "256x192", "172x132", "96x72")

    /**
     * One adapter serves every field because all nine properties are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "original")

    override fun fromJson(reader: JsonReader): ReviewImage {
        var original: String? = null
        var size296x224: String? = null
        var size288x216: String? = null
        var size946x588: String? = null
        var size116x72: String? = null
        var size424x320: String? = null
        var size256x192: String? = null
        var size172x132: String? = null
        var size96x72: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No branch throws: an explicit null and an absent key both leave the field null,
                // so the two cases cannot be told apart after reading.
                0 -> original = nullableStringAdapter.fromJson(reader)
                1 -> size296x224 = nullableStringAdapter.fromJson(reader)
                2 -> size288x216 = nullableStringAdapter.fromJson(reader)
                3 -> size946x588 = nullableStringAdapter.fromJson(reader)
                4 -> size116x72 = nullableStringAdapter.fromJson(reader)
                5 -> size424x320 = nullableStringAdapter.fromJson(reader)
                6 -> size256x192 = nullableStringAdapter.fromJson(reader)
                7 -> size172x132 = nullableStringAdapter.fromJson(reader)
                8 -> size96x72 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments bind each local to its own parameter; all nine share the type String?,
        // so a positional slip would still compile.
        return ReviewImage(
                original = original,
                size296x224 = size296x224,
                size288x216 = size288x216,
                size946x588 = size946x588,
                size116x72 = size116x72,
                size424x320 = size424x320,
                size256x192 = size256x192,
                size172x132 = size172x132,
                size96x72 = size96x72
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewImage?) {
        // A null ReviewImage is refused here; wrapping the adapter with nullSafe handles nulls
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        nullableStringAdapter.toJson(writer, value.original)
        writer.name("296x224")
        nullableStringAdapter.toJson(writer, value.size296x224)
        writer.name("288x216")
        nullableStringAdapter.toJson(writer, value.size288x216)
        writer.name("946x588")
        nullableStringAdapter.toJson(writer, value.size946x588)
        writer.name("116x72")
        nullableStringAdapter.toJson(writer, value.size116x72)
        writer.name("424x320")
        nullableStringAdapter.toJson(writer, value.size424x320)
        writer.name("256x192")
        nullableStringAdapter.toJson(writer, value.size256x192)
        writer.name("172x132")
        nullableStringAdapter.toJson(writer, value.size172x132)
        writer.name("96x72")
        nullableStringAdapter.toJson(writer, value.size96x72)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReviewImage").append(')')
    }
}
