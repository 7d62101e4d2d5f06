/*
 * A photo holds a string-to-string map, read from the JSON key "images".
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormPhoto(
    val image: Map<String, String>,
)
