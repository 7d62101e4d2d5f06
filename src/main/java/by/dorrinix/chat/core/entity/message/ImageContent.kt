/*
 * Holds the small and large variants of an image as optional strings, and it can be written to a
 * Parcel.
 */
package by.dorrinix.chat.core.entity.message

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ImageContent(val small: String?, val large: String?) : Parcelable
