/*
 * Holds an author's optional numeric id and name as read from JSON.
 */
package by.dorrinix.payment.core.entity.author

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "name")
    val name: String?,
)
