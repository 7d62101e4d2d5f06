/*
 * Holds six nullable flags, stored in JSON as open, close, edit, publish, mark and complain, and
 * is Parcelable so it can be passed through a Bundle or Intent.
 */
package by.dorrinix.ab.repository.model.car_review.permission

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CarReviewPermission(
    @Json(name = "open") val open: Boolean?,
    @Json(name = "close") val close: Boolean?,
    @Json(name = "edit") val edit: Boolean?,
    @Json(name = "publish") val publish: Boolean?,
    @Json(name = "mark") val mark: Boolean?,
    @Json(name = "complain") val complain: Boolean?
): Parcelable
