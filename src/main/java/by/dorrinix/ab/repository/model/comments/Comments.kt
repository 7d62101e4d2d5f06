/*
 * Models one comments response, with nullable pins and active_ban and required settings, comments,
 * total and page. Moshi handles it through CommentsJsonAdapter.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comments(
        val pins: CommentsPins?,
        @Json(name = "active_ban") val activeBan: ActiveBanComments?,
        val settings: SettingsComments,
        val comments: List<Comment>,
        val total: Int,
        val page: CommentsPage
)
