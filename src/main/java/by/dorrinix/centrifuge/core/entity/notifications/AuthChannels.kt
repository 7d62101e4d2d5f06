/*
 * Request body for the auth call; clientId may be null.
 */
package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthChannels constructor(
    val clientId: String?,
    val channels: List<String>,
)
