/*
 * Converts CarReviewVideo to and from a JSON object with the keys "url" and "type", using Moshi's
 * String and VideoType adapters for the values. Reading collects both fields and then picks a
 * constructor. If "type" was present, the plain constructor is used. If it was absent, a
 * constructor found by reflection is used instead, which lets CarReviewVideo supply its own value
 * for it. A missing or null url fails the read, and writing always emits both keys in this order.
 */
package by.dorrinix.ab.repository.model.car_review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class CarReviewVideoJsonAdapter(moshi: Moshi) : JsonAdapter<CarReviewVideo>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")

    private val nullableVideoTypeAdapter: JsonAdapter<CarReviewVideo.VideoType?> = moshi.adapter<CarReviewVideo.VideoType?>(CarReviewVideo.VideoType::class.java, emptySet(), "type")

    /**
     * Looked up lazily by fromJson and then reused; being volatile, a constructor stored by one
     * thread is seen by others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarReviewVideo>? = null

    override fun fromJson(reader: JsonReader): CarReviewVideo {
        var url: String? = null
        var type: CarReviewVideo.VideoType? = null
        // Bitmask of parameters not yet read, starting with every bit set; bit 1 (value 2) stands
        // for type.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                1 -> {
                    type = nullableVideoTypeAdapter.fromJson(reader)
                    // Clears bit 1 even when the JSON value is null, so an explicit null type is
                    // kept as given: -1 and 2.inv() gives -3.
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means type was read, so the ordinary constructor suffices; otherwise mask0 is still
        // -1 and goes to the mask-taking constructor with its marker argument.
        if (mask0 == -3) {
            return CarReviewVideo(url = url ?: throw JsonErrors.missingProperty("url", "url", reader),
                    type = type)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CarReviewVideo>? = this.constructorRef ?:
                    CarReviewVideo::class.java.getDeclaredConstructor(String::class.java,
                            CarReviewVideo.VideoType::class.java, Int::class.javaPrimitiveType,
                            JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor!!.newInstance(
                    url ?: throw JsonErrors.missingProperty("url", "url", reader),
                    type,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CarReviewVideo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        nullableVideoTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CarReviewVideo").append(')')
    }
}
