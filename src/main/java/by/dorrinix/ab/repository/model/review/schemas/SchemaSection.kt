/*
 * Describes one schema section: its key, its display title, and the list of field names it groups.
 */
package by.dorrinix.ab.repository.model.review.schemas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemaSection(
    @Json(name = "key")
    val key: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "fields")
    val fields: List<String>
)
