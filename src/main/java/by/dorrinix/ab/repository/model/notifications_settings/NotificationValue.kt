/*
 * Pairs a value string with a title string; both are required and non-null.
 */
package by.dorrinix.ab.repository.model.notifications_settings

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationValue (val value: String, val title: String) : Parcelable
