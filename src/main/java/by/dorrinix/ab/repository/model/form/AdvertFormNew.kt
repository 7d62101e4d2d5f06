/*
 * Input for a new advert. car, photos, price, seller and terms are required. The other fields,
 * including the equipment JSON object, may be null.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass
import org.json.JSONObject
import seller.AdvertSeller as Seller

@JsonClass(generateAdapter = true)
data class AdvertFormNew(
    val car: AdvertFormCar,
    val city: String?,
    val description: String?,
    val manufacturer: String?,
    val model: String?,
    val generation: String?,
    val photos: List<AdvertFormPhoto>,
    val price: AdvertFormPrice,
    val seller: Seller,
    val terms: AdvertFormTerms,
    val equipment: JSONObject?,
)
