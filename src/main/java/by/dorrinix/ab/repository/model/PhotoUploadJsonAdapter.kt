/*
 * Converts PhotoUpload to and from JSON with Moshi. Only the images key is tracked in a bit mask,
 * because it alone has a default. When images is missing, fromJson falls back to a cached
 * reflective constructor that applies that default; otherwise it calls the ordinary constructor.
 * Other missing keys simply become null, and toJson writes all four keys in order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoUploadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoUpload>() {

    /**
     * Looked up once, on the first read without images, then reused; volatile so other threads see
     * the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<PhotoUpload>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "errors",
        "images",
        "status",
        "url"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "errors")

    /**
     * The images value must be a JSON object whose values are strings.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "images")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PhotoUpload {
        // errors, status and url have no defaults, so an absent key and an explicit null both pass
        // null to the constructor.
        var errors: List<String>? = null
        var images: Map<String, String>? = null
        var status: String? = null
        var url: String? = null
        // A cleared bit marks that the optional "images" property was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errors = nullableListOfStringAdapter.fromJson(reader)
                1 -> {
                    images = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 is -1 with only bit 1 cleared, so the plain constructor runs exactly when images
        // appeared, even as null; otherwise mask0 stays -1.
        if (mask0 == -3) {
            return PhotoUpload(
                errors,
                images,
                status,
                url
            )
        } else {
            // "images" was absent: use the constructor that applies the default.
            val localConstructor: Constructor<PhotoUpload> = this.constructorRef
                ?: PhotoUpload::class.java.getDeclaredConstructor(List::class.java, Map::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With mask0 at -1, bit 1 is set and the synthetic constructor substitutes the default
            // for images; bits for the other parameters are ignored since they have no defaults.
            return localConstructor.newInstance(
                errors,
                images,
                status,
                url,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; nullSafe() is needed for that.
     */
    override fun toJson(writer: JsonWriter, value: PhotoUpload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value.errors)
        writer.name("images")
        nullableMapOfStringStringAdapter.toJson(writer, value.images)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PhotoUpload"})"
}
