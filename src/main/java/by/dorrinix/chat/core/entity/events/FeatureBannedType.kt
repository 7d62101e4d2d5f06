/*
 * Lists the features a ban can cover; JSON "*" means all.
 */
package by.dorrinix.chat.core.entity.events

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class FeatureBannedType {

    @Json(name = "*")
    ALL,

    @Json(name = "CHAT")
    CHAT;
}
