/*
 * One test reads an advert's JSON with AdvertJsonAdapter and checks that the model and generation
 * names land in their own fields.
 */
package advert.json

import by.dorrinix.ab.repository.model.Advert
import by.dorrinix.ab.repository.moshi.adapter.EquipmentAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** An advert's JSON as the backend answers it, read by the app's adapters. */
class AdvertJsonAdapterTest {
    @Test
    fun readsTheModelAndTheGenerationEachUnderItsOwnKey() {
        // The Rfc3339DateJsonAdapter reads last_up_at, and EquipmentAdapter, built on a plain
        // Moshi, reads the equipment array.
        val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(EquipmentAdapter(Moshi.Builder().build())).build()
        // fromJson returns a nullable value, so it is cast to Advert.
        val advert = AdvertJsonAdapter(moshi).fromJson(
            """{"id": "101", "equipment": [], "last_up_at": "2026-12-01T00:00:00Z", "in_bookmarks": false,
               "model": {"id": 51, "name": "3 Series", "slug": "3-series"}, "generation": {"id": 511, "name": "F30", "slug": "f30"}}"""
        ) as Advert
        // If a key is not read, !! throws NullPointerException and the test fails.
        assertEquals("3 Series", advert.model!!.name)
        assertEquals("F30", advert.generation!!.name)
    }
}
