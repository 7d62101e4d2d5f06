/*
 * Holds an optional error code with its optional description text.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    val error: String?,
    val description: String?
)
