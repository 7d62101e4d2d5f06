/*
 * Message pairs a Type tag with content of any shape, which is left undecoded.
 */
package by.dorrinix.chat.core.entity.message

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Message(val type: Type, val content: Any?) {
    /**
     * Keep retains these constants through code shrinking, which matters because lookup goes by
     * name.
     */
    @Keep
    enum class Type {
        @Json(name = "text")
        TEXT,
        @Json(name = "image")
        IMAGE,
        @Json(name = "deleted")
        DELETED,
        @Json(name = "photo")
        PHOTO,
    }
}
