/*
 * Reads and writes AdvertFormPhoto as an object with a single "images" key, whose string-to-string
 * map is stored in the image property. The map is required. Null or absence throws, while an empty
 * map {} is accepted. Other keys are skipped.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormPhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertFormPhoto>() {
    /**
     * The JSON key is the plural "images" while the property is image; index 0 refers to it.
     */
    private val options = JsonReader.Options.of("images")

    /**
     * Types.newParameterizedType describes Map<String, String> so that Moshi supplies a map
     * adapter with String keys and values.
     */
    private val mapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "image",
    )

    override fun fromJson(reader: JsonReader): AdvertFormPhoto {
        reader.beginObject()

        var image: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"images":null} fails here at once, naming the property image and the JSON key
                // images.
                0 -> image = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "image",
                    "images",
                    reader,
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {}
            }
        }
        reader.endObject()

        // For example, {"id":1} skips id, leaves image null and throws missingProperty here.
        if (image == null) {
            throw JsonErrors.missingProperty("image", "images", reader)
        }

        return AdvertFormPhoto(
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdvertFormPhoto?,
    ) {
        // A null photo is rejected; callers must use nullSafe() for null output.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        // The map is written back under "images", matching the key fromJson reads.
        writer.name("images")
        mapOfStringStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("AdvertFormPhoto")
        append(')')
    }
}
