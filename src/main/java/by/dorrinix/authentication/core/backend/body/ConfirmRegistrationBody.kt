/*
 * Immutable JSON request body holding one required, non-null key string.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmRegistrationBody(
    val key: String,
)
