/*
 * Holds the user, timestamp and token strings of a token reply, all required and non-null.
 */
package by.dorrinix.chat.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenResponse(
    @Json(name = "user")
    val user: String,
    @Json(name = "timestamp")
    val timestamp: String,
    @Json(name = "token")
    val token: String
)
