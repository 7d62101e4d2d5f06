/*
 * Converts PhotoContent to and from a JSON object whose small and large values both go through the
 * same PhotoUrl adapter. Both keys are required on read: a null value throws at once, and a
 * missing key throws once the whole object has been consumed. toJson writes small, then large.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PhotoContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhotoContent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("small", "large")

    private val photoUrlAdapter: JsonAdapter<PhotoUrl> = moshi.adapter(PhotoUrl::class.java, emptySet(), "small")

    override fun fromJson(reader: JsonReader): PhotoContent {
        var small: PhotoUrl? = null
        var large: PhotoUrl? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null here means the JSON value was null, so {"small":null} fails on small
                // before large is examined.
                0 -> small = photoUrlAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("small", "small", reader)
                1 -> large = photoUrlAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("large", "large", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Decoding {"small":{...}} alone ends here with missingProperty for large.
        return PhotoContent(
            small ?: throw JsonErrors.missingProperty("small", "small", reader),
            large ?: throw JsonErrors.missingProperty("large", "large", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        photoUrlAdapter.toJson(writer, value_.small)
        writer.name("large")
        photoUrlAdapter.toJson(writer, value_.large)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PhotoContent)"
}
