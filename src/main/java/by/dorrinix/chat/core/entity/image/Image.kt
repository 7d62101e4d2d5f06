package by.dorrinix.chat.core.entity.image

import androidx.annotation.Keep
import com.squareup.moshi.Json

class Image {

    /**
     * Image status
     */
    @Keep
    enum class Status {
        /**
         * Wire values are lowercase. A status string not listed here fails to parse as this enum.
         */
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
