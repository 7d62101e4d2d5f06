/*
 * Converts stored review filter options into car filters for adverts: the "car" entry is treated
 * as a MapOption whose values each hold pairs naming manufacturer, model or generation lists, and
 * every such value becomes one AdvertsOptionCar.
 */
package app.options

import android.os.Parcelable
import advert.AdvertsOptionCar
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import common.ReviewsWithStats
import kotlinx.parcelize.Parcelize
import order.OrderOption
import java.util.UUID

@Parcelize
data class ReviewsOptionsNew(
    val order: OrderOption?,
    val options: Map<String, @JvmSuppressWildcards Parcelable>
) : Parcelable {
    fun toCarFilters(): ArrayList<AdvertsOptionCar>? {
        val optionCars = ArrayList<AdvertsOptionCar>()
        // A missing "car" key or a map with no values both end as null rather than an empty list.
        if (options.containsKey("car")) {
            val mapOption = options["car"] as MapOption
            mapOption.values.forEach {
                val generations = ArrayList<Generation>()
                var manufacturer: Dictionary? = null
                var model: ModelDetails? = null
                (it.value as List<ReviewsWithStats>).forEach { item ->
                    if (item.first == "manufacturer") manufacturer = (item.second as List<Dictionary>).first()
                    // Only the first Dictionary of the list becomes the model; a repeated model or
                    // manufacturer pair overwrites the earlier one.
                    if (item.first == "model") (item.second as List<Dictionary>).first().run { model = ModelDetails(this.id, this.name) }
                    // All generations are kept, e.g. generation entries G1 and G2 with
                    // manufacturer A and model M give one car A/M with generations [G1, G2].
                    if (item.first == "generation") (item.second as List<Dictionary>).forEach { gen -> generations.add(Generation(id = gen.id, name = gen.name)) }
                }
                // Each car gets a fresh random UUID string as its identifier, so repeated calls
                // yield different ids.
                optionCars.add(AdvertsOptionCar(UUID.randomUUID().toString(), manufacturer, model, generations))
            }
        }
        return if (optionCars.isEmpty()) null else optionCars
    }
}
