/*
 * Holds a nullable string id, name and email, and is Parcelable for use in Android bundles.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SocialUser(
        val id: String?,
        val name: String?,
        val email: String?
) : Parcelable
