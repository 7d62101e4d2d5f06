/*
 * Carries min and max limits as text; Parcelize lets it travel in Intents and Bundles.
 */
package by.dorrinix.payment.core.entity.payment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Limits(
    val min: String?,
    val max: String?
) : Parcelable
