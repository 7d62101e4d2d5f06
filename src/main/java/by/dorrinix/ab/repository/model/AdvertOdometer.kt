/*
 * Parcelable odometer reading: the JSON key "value" fills amount, and unit may be null.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdvertOdometer(
    @Json(name = "value")
    @JvmField val amount: Int,
    @JvmField val unit: String?
) : Parcelable
