/*
 * Four required action flags, made Parcelable through Parcelize so they can pass between Android
 * components.
 */
package by.dorrinix.chat.core.entity.message

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Permissions(
    val complain: Boolean,
    val edit: Boolean,
    val deleteOneside: Boolean,
    val deleteBothside: Boolean
) : Parcelable
