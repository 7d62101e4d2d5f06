/*
 * Holds a nullable comment total, read from JSON and passable as a Parcelable.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ReviewComments constructor(
        @JvmField val total: Int?
) : Parcelable
