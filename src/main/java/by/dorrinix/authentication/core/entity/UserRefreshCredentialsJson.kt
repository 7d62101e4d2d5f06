/*
 * Uses the same two JSON keys as UserRefreshCredentials, but both may be null and the expiry stays
 * a raw Long.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRefreshCredentialsJson(

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?

)
