/*
 * Describes the item a chat is attached to: its price, icon, author, link and creation time, all
 * nullable. It is both mapped to JSON and Parcelable, so it can travel in Android bundles, and
 * each property type must work with both Moshi and Parcelize.
 */
package by.dorrinix.chat.core.entity.chat

import android.os.Parcelable
import by.dorrinix.chat.core.entity.message.Author
import by.dorrinix.chat.core.entity.message.ImageContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pricing.ChatPrice
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatEntity(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "entity_name")
    val entityName: String?,
    @Json(name = "price")
    val price: ChatPrice?,
    @Json(name = "icon")
    val icon: ImageContent?,
    @Json(name = "author")
    val author: Author?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "created_at")
    val createdAt: Date?
) : Parcelable
