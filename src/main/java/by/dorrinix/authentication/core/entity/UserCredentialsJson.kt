/*
 * Holds the raw token response, with every field optional and expires_in kept as a Long.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCredentialsJson(
        val accessToken: String?,
        val refreshToken: String?,
        val expiresIn: Long?
)
