/*
 * Holds a user's nullable id, name, email and avatar, and is Parcelable for passing in Android
 * bundles.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OnlinerUser(
        val id: Long?,
        val name: String?,
        val email: String?,
        val avatar: String?
) : Parcelable
