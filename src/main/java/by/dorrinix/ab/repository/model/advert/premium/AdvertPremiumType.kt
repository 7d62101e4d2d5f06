/*
 * Premium kinds an advert can have; Moshi maps each constant to and from its @Json name.
 */
package by.dorrinix.ab.repository.model.advert.premium

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class AdvertPremiumType(
    val type: String
) {
    @Json(name = "premium")
    PREMIUM("premium"),

    @Json(name = "sticky")
    STICKY("sticky"),

    @Json(name = "auto_up")
    AUTO_UP("auto_up")
}
