/*
 * Parcelable location site with a numeric id and a name, and both must be present when it is read
 * from JSON.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AdvertLocationSite(
    @JvmField val id: Int,
    @JvmField val name: String
) : Parcelable
