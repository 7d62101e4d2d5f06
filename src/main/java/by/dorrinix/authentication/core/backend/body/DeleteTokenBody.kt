/*
 * Request body holding a single uuid string that may be null.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteTokenBody(
    val uuid: String?,
)
