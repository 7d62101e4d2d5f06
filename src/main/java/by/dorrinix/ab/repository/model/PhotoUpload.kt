/*
 * Result of a photo upload read from JSON; only images has a default.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoUpload constructor(
        val errors: List<String>?,
        val images: Map<String, String>? = null,
        val status: String?,
        val url: String?
)
