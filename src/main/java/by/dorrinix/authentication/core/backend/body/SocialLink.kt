package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for social auth account linking
 *
 * @param [sessionId] social session id
 * @param [password] user password
 * @param [login] login, optional
 */
@JsonClass(generateAdapter = true)
public data class SocialLink(
    @Json(name = "session_id") val sessionId: String?,
    val password: String,
    val login: String? = null,
)
