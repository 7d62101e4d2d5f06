/*
 * Turns the cars of an adverts filter into a reviews filter. Each car becomes an ordered list of
 * manufacturer, model and generation entries, keyed by the car's option id. Those lists go into
 * one MapOption stored under "car", and the returned options use the default order.
 */
package mapping

import advert.AdvertsOptionCar
import advert.AdvertsOptions
import android.os.Parcelable
import app.options.MapOption
import app.options.ReviewsOptionsNew
import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import common.ReviewsWithStats
import order.OrderOption

/**
 * The reviews filter for an adverts filter: the same cars under the "car" entry, in the form that
 * ReviewsOptionsNew.toCarFilters reads back; nothing else set.
 */
object ReviewOptionsMapper {

    @JvmStatic
    fun toReviewOptions(options: AdvertsOptions): ReviewsOptionsNew {
        // LinkedHashMap keeps the cars in the order the adverts filter lists them.
        val values = LinkedHashMap<String, List<ReviewsWithStats>>()
        options.cars.orEmpty().forEach { car: AdvertsOptionCar ->
            val items = ArrayList<ReviewsWithStats>()
            car.manufacturer?.let { items.add(ReviewsWithStats("manufacturer", listOf(it))) }
            car.models?.let { items.add(ReviewsWithStats("model", listOf(Dictionary(it.id, it.name)))) }
            // Entries that are not Generation objects are dropped, and each remaining one is
            // reduced to a Dictionary of its id and name.
            val generations = car.generations.orEmpty().filterIsInstance<Generation>().map { Dictionary(it.id, it.name) }
            if (generations.isNotEmpty()) items.add(ReviewsWithStats("generation", generations))
            // A car with no manufacturer, model or generation is skipped. Without an optionId, the
            // key is the count of cars kept so far: "0" for the first kept car, then "1".
            if (items.isNotEmpty()) values[car.optionId ?: values.size.toString()] = items
        }
        val entries = HashMap<String, Parcelable>()
        // When no car was kept, entries stays empty and holds no car option at all.
        if (values.isNotEmpty()) {
            val car = MapOption()
            car.values = values
            entries["car"] = car
        }
        return ReviewsOptionsNew(OrderOption(null), entries)
    }
}
