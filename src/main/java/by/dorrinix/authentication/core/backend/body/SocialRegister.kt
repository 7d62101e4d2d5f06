package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for social auth user register
 *
 * @param [sessionId] social session id
 * @param [email] user email
 */
@JsonClass(generateAdapter = true)
public data class SocialRegister(
    @Json(name = "session_id") val sessionId: String?,
    val email: String,
)
