package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Sms code body
 *
 * @param [smsCode] sms code
 */
@JsonClass(generateAdapter = true)
public data class SmsCodeBody(
    @Json(name = "code") val smsCode: String,
)
