/*
 * Describes a message author. Only name may be null, and instances can be written to a Parcel.
 */
package by.dorrinix.chat.core.entity.message

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Author(
    val id: Long,
    val type: String,
    val name: String?,
    val image: String
) : Parcelable
