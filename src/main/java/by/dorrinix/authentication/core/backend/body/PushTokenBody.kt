/*
 * Request body with uuid and token strings, each possibly null.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenBody(
    val uuid: String?,
    val token: String?,
)
