/*
 * Holds a type and a token; the token travels under the JSON key "secret".
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaVerifyEntity(
        @Json(name = "type")
        val type: String,
        @Json(name = "secret")
        val token: String
)
