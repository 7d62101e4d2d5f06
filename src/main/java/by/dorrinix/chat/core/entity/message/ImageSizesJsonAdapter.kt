/*
 * Converts ImageSizes to and from a JSON object with keys small and large, and one shared Size
 * adapter handles both. fromJson reads the object once, matching keys by index and skipping any
 * others, while toJson always names both keys in a fixed order.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageSizesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImageSizes>() {
    /**
     * The indices drive the when in fromJson: 0 is small and 1 is large.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "large")

    private val nullableSizeAdapter: JsonAdapter<Size?> = moshi.adapter(Size::class.java, emptySet(), "small")

    override fun fromJson(reader: JsonReader): ImageSizes {
        var small: Size? = null
        var large: Size? = null

        reader.beginObject()
        // A missing key leaves its field null, and a repeated key overwrites, so
        // {"small":a,"small":b} keeps b.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    small = nullableSizeAdapter.fromJson(reader)
                }
                1 -> {
                    large = nullableSizeAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName consumes nothing when it returns -1, so both the unknown name and
                    // its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageSizes(small, large)
    }

    override fun toJson(writer: JsonWriter, value_: ImageSizes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        nullableSizeAdapter.toJson(writer, value_.small)
        writer.name("large")
        nullableSizeAdapter.toJson(writer, value_.large)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageSizes)"
}
