/*
 * Groups two nullable lists of NotificationValue with an optional NotificationSavedPeriod,
 * parcelable and converted to JSON through Moshi.
 */
package by.dorrinix.ab.repository.model.notifications_settings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationSettings (
    val channels: List<NotificationValue>?,
    val periods: List<NotificationValue>?,
    val values: NotificationSavedPeriod?
) : Parcelable
