/*
 * Wraps a single non-null token string for Moshi JSON mapping.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptchaVerificationResponse(
    val token: String,
)
