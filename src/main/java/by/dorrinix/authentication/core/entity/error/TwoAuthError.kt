/*
 * Holds optional id, title and detail strings plus an untyped meta value.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoAuthError(
    val id: String?,
    val title: String?,
    val detail: String?,
    val meta: Any?
)
