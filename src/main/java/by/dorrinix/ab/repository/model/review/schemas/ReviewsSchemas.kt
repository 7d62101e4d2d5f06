/*
 * Holds a parsed review schema: a type string, properties keyed by name, and sections read from
 * the "x-sections" key.
 */
package by.dorrinix.ab.repository.model.review.schemas

import app.search.model.TitledItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsSchemas(
    @Json(name = "type")
    val type: String,

    @Json(name = "properties")
    val properties: Map<String, TitledItem>,

    @Json(name = "x-sections")
    val sections: List<SchemaSection>,
)
