/*
 * Four nullable flags read from JSON; Parcelize makes the object a Parcelable for passing through
 * Android bundles.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserAdvertPermissions(
    val up: Boolean?,
    val open: Boolean?,
    val close: Boolean?,
    val edit: Boolean?
) : Parcelable
