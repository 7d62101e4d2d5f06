/*
 * Token endpoint reply; every field is a required non-null string.
 */
package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val user: String,
    val timestamp: String,
    val token: String
)
