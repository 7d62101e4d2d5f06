/*
 * Pairs an access token with its expiry as a Date, both required; @Parcelize supplies its
 * Parcelable support for Android bundles.
 */
package by.dorrinix.authentication.core.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserRefreshCredentials(

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "expires_in")
    val expiresIn: Date

) : Parcelable
