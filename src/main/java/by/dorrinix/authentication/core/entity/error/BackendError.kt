/*
 * Holds one backend error as a required code and message pair.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendError(
    val error: String,
    val message: String
)
