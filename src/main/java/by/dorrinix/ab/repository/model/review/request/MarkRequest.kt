/*
 * Request body holding a single required mark string for JSON.
 */
package by.dorrinix.ab.repository.model.review.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkRequest(val mark: String)
