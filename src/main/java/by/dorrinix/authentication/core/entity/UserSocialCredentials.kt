/*
 * Holds the three required credentials, which it passes to and overrides from UserCredentials,
 * plus an optional session id and optional SocialUser and OnlinerUser objects. Every field is
 * mapped to a snake_case JSON key.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class UserSocialCredentials(

    @Json(name = "access_token")
    override val accessToken: String,

    @Json(name = "refresh_token")
    override val refreshToken: String,

    @Json(name = "expires_in")
    override val expiresIn: Date,

    @Json(name = "session_id")
    val sessionId: String?,

    @Json(name = "social_user")
    val socialUser: SocialUser?,

    @Json(name = "onliner_user")
    val onlinerUser: OnlinerUser?

) : UserCredentials(accessToken, refreshToken, expiresIn)
