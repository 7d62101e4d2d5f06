/*
 * Request body that carries the text of a new comment under the key "text".
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCommentsRequest(
        val text: String
)
