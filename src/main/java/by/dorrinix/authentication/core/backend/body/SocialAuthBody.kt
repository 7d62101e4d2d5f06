package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for social authentication
 *
 * @param [type] social auth type
 * @param [accessToken] social access token, optional
 * @param [authCode] social authorization code, optional
 */
@JsonClass(generateAdapter = true)
public data class SocialAuthBody(
    val type: String?,
    @Json(name = "access_token") val accessToken: String? = null,
    @Json(name = "auth_code") val authCode: String? = null,
)
