/*
 * Converts between JSON and ImageContent. Incoming JSON arrives as a generic value, and when it is
 * an object its "small" and "large" entries become the two image strings. Outgoing values go
 * through the injected ImageContent adapter.
 */
package by.dorrinix.chat.core.backend.adapter

import by.dorrinix.chat.core.entity.message.ImageContent
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.ToJson

class PhotoUploadAdapter(private val imageContentAdapter: JsonAdapter<ImageContent>) {
    @FromJson
    fun fromJson(obj: Any): ImageContent? {
        // Anything other than a JSON object yields null.
        if (obj is Map<*, *>) {
            var small: String? = null
            var large: String? = null
            // Other keys are ignored, and a non-string value under either key makes the cast
            // throw.
            for (key in obj.keys as MutableSet<String>) {
                when (key) {
                    "small" -> small = obj[key] as String
                    "large" -> large = obj[key] as String
                }
            }
            return ImageContent(small, large)
        }
        return null
    }

    @ToJson
    fun toJson(photoUpload: ImageContent): Any? {
        return imageContentAdapter.toJsonValue(photoUpload)
    }
}
