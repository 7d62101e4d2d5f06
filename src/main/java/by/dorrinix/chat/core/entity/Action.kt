/*
 * Enumerates user actions, each mapped to its JSON string by @Json.
 */
package by.dorrinix.chat.core.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class Action {
    @Json(name = "typing") TYPING,
    @Json(name = "sending_image") SEND_IMAGE,
}
