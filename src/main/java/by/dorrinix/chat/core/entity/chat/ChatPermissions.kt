/*
 * Three nullable permission flags, parcelable through @Parcelize; ChatPermissionsJsonAdapter
 * leaves absent flags null.
 */
package by.dorrinix.chat.core.entity.chat

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ChatPermissions(val delete: Boolean?, val clear: Boolean?, val changeStatus: Boolean?) : Parcelable
