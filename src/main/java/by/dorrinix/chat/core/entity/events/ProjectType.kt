/*
 * Lists project scopes; JSON "*" maps to ALL and lowercase "chat" to CHAT.
 */
package by.dorrinix.chat.core.entity.events

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class ProjectType {

    @Json(name = "*")
    ALL,

    @Json(name = "chat")
    CHAT;
}
