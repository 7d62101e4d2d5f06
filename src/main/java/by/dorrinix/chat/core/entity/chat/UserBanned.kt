/*
 * Parcelable data holder of four nullable fields, two of them timestamps. Moshi maps its fields to
 * snake_case keys through a generated adapter, and Parcelize generates its Android parcel code.
 */
package by.dorrinix.chat.core.entity.chat

import android.os.Parcelable
import by.dorrinix.chat.core.entity.events.FeatureBannedType
import by.dorrinix.chat.core.entity.events.ProjectType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class UserBanned(
        @Json(name = "project") val project: ProjectType?,
        @Json(name = "feature") val feature: FeatureBannedType?,
        @Json(name = "created_at") val createdAt: Date?,
        @Json(name = "expired_at") val expiredAt: Date?
) : Parcelable
