/*
 * Mirrors UserSocialCredentials key for key, but every field is nullable and expires_in stays a
 * raw Long rather than a Date, so missing or null values parse without error.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSocialCredentialsJson(

    @Json(name = "access_token")
    val accessToken: String?,

    @Json(name = "refresh_token")
    val refreshToken: String?,

    @Json(name = "expires_in")
    val expiresIn: Long?,

    @Json(name = "session_id")
    val sessionId: String?,

    @Json(name = "social_user")
    val socialUser: SocialUser?,

    @Json(name = "onliner_user")
    val onlinerUser: OnlinerUser?

)
