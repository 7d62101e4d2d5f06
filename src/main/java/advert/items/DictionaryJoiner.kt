/*
 * Turns a key paired with a list of Dictionary entries into one string made of the entries' names.
 */
package advert.items

import by.dorrinix.ab.repository.model.Dictionary
import common.ReviewsWithStats
import kotlin.jvm.internal.Lambda

object DictionaryJoiner : Lambda<String>(1), (ReviewsWithStats) -> String {
    override fun invoke(value: ReviewsWithStats): String {
        // Key "generation" joins with the default ", " separator and any other key with a space,
        // e.g. names A and B give "A, B" or "A B".
        return if (value.first == "generation") {
            (value.second as Iterable<Dictionary>).map { it.name }.joinToString()
        } else {
            (value.second as Iterable<Dictionary>).map { it.name }.joinToString(" ")
        }
    }
}
