/*
 * Request body holding a single required, non-null phone string.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneBody(
    val phone: String,
)
