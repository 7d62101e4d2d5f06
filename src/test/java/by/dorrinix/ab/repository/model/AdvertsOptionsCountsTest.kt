/*
 * Parses JSON through a Moshi adapter for AdvertsOptionsCounts. The checks: differently named keys
 * reach their properties, absent counters stay null, an unknown key is skipped, and a missing
 * total fails the read.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The filter screen's counters, as the search counters endpoint answers them (the keys its data class declares). */
class AdvertsOptionsCountsTest {
    /**
     * The Moshi here is built without any added factories.
     */
    private val adapter = Moshi.Builder().build().adapter(AdvertsOptionsCounts::class.java)

    @Test
    fun readsEachCounterAndLeavesAnAbsentOneNull() {
        // The JSON keys differ from the property names (engines, all_vat_included, auto). The
        // extra unknown key must not break the read.
        val counts = adapter.fromJson(
            """{"total": 12, "counters": {"engines": {"diesel": 5}, "all_vat_included": 3, "colors": {"black": 2},
               "auto": {"manufacturer": {"8": 12}}, "location": {"city": {"1": 7}}, "unknown": 1}}"""
        )!!
        assertEquals(12, counts.total)
        assertEquals(mapOf("diesel" to 5), counts.counters.engineTypes)
        assertEquals(3, counts.counters.includeVat)
        assertEquals(mapOf("black" to 2), counts.counters.colors)
        assertEquals(mapOf("8" to 12), counts.counters.car!!.manufacturer)
        assertEquals(mapOf("1" to 7), counts.counters.location!!.city)
        // location is present with only city, so region stays null inside it.
        assertNull(counts.counters.location!!.region)
        assertNull(counts.counters.bodies)
    }

    /**
     * The test passes only if the read throws JsonDataException when total is absent.
     */
    @Test(expected = JsonDataException::class)
    fun missingTotalFailsTheRead() {
        adapter.fromJson("""{"counters": {}}""")
    }
}
