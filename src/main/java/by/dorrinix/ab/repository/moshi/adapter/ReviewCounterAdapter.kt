/*
 * Turns the review counter value, which Moshi hands over as plain numbers and maps, into one of
 * three BaseReviewCount kinds, and writes it back via toString. The first map value decides the
 * shape of the whole map. Any exception during conversion is caught and gives null.
 */
package by.dorrinix.ab.repository.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.progress.sized.BaseReviewCount
import app.progress.sized.CountedProgressDrawable
import app.progress.sized.MappedProgressDrawable
import app.progress.sized.SizedProgressDrawable

internal class ReviewCounterAdapter {
    // The counter comes either as a single number, a flat map of numbers or a map of such maps
    @FromJson
    fun fromJson(response: Any): BaseReviewCount? {
        try {
            return if (response is Map<*, *>) {
                // An empty map makes first() throw, and the catch turns that into null.
                if (response.values.first() is Int) {
                    CountedProgressDrawable(response as Map<String, Int>)
                } else if (response.values.first() is Double) {
                    // Moshi reads untyped JSON numbers as Double, so {"5": 12.0, "4": 3.0} becomes
                    // {5=12, 4=3}, and any fraction is truncated by toInt.
                    val map = HashMap<String, Int>()
                    response.forEach {
                        map[it.key as String] = (it.value as Double).toInt()
                    }
                    CountedProgressDrawable(map)
                } else if (response.values.first() is Map<*, *>) {
                    val map = HashMap<String, CountedProgressDrawable>()
                    response.forEach {
                        // Inner values are cast as Double, so an inner value of any other type
                        // throws and the whole result becomes null. An outer value that is not a
                        // map is skipped.
                        if (it.value is Map<*, *>) {
                            val map2 = HashMap<String, Int>()
                            (it.value as Map<*, *>).forEach { it2 ->
                                map2[it2.key as String] = (it2.value as Double).toInt()
                            }
                            map[it.key as String] = CountedProgressDrawable(map2)
                        }
                    }
                    MappedProgressDrawable(map)
                } else {
                    null
                }
            } else if (response is Double) {
                SizedProgressDrawable(response.toInt())
            } else if (response is Int) {
                SizedProgressDrawable(response)
            } else {
                null
            }
        } catch (e: Throwable) {
            return null
        }
    }

    @ToJson
    fun toJson(model: BaseReviewCount): String = model.toString()
}
