/*
 * Request body carrying a possibly null URL, serialized under the "url" key.
 */
package by.dorrinix.ab.repository.model.router

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlInfoRequest(
    @field:Json(name = "url")
    val uri: String?,
)
