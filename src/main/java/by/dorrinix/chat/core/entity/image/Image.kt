/*
 * Describes an uploaded image: its processing status, URLs, sizes, error strings and id. Every
 * field is nullable, and all fields except status and sizes default to null.
 */
package by.dorrinix.chat.core.entity.image

import androidx.annotation.Keep
import by.dorrinix.chat.core.entity.message.ImageContent
import by.dorrinix.chat.core.entity.message.ImageSizes
import com.squareup.moshi.Json

/**
 * An uploaded chat image as upload.api reports it (read by app.chat.moshi.ImageJsonAdapter).
 */
class Image(
    @JvmField val status: Status?,
    @JvmField val images: ImageContent? = null,
    @JvmField val sizes: ImageSizes?,
    @JvmField val errors: List<String>? = null,
    @JvmField val url: String? = null,
    @JvmField val id: String? = null,
) {

    /**
     * Image status
     */
    @Keep
    enum class Status {
        @Json(name = "error")
        ERROR,

        @Json(name = "processed")
        PROCESSED,

        @Json(name = "processing")
        PROCESSING,

        @Json(name = "uploaded")
        UPLOADED;
    }
}
