/*
 * Pagination data where current and last are page numbers, counted from 1.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page constructor(
        @Json(name = "current")
        val currentPosition: Int,
        @Json(name = "last")
        val finishPosition: Int,
        val limit: Int?,
        val items: Int?
) {

    val isFirstPage
        get() = currentPosition == 1

    /**
     * Uses >= so a current page past last, or a last of zero, still counts as the last page.
     */
    val isLastPage
        get() = currentPosition >= finishPosition
}
