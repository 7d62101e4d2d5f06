/*
 * Carries an optional client id and a required list of channel names for JSON exchange.
 */
package by.dorrinix.chat.core.entity.channels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthChannels(
    @Json(name = "client")
    val clientId: String?,
    @Json(name = "channels")
    val channels: List<String>
)
