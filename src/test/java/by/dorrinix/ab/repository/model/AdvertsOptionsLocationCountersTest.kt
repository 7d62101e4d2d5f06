package by.dorrinix.ab.repository.model

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The location picker's counters, as the search counters endpoint answers them. */
class AdvertsOptionsLocationCountersTest {
    private val adapter = Moshi.Builder().build().adapter(AdvertsOptionsLocationCounters::class.java)

    @Test
    fun readsEachLevelAndLeavesAnAbsentOneNull() {
        val counters = adapter.fromJson("""{"country": {"248": 12}, "city": {"1": 7, "2": 5}, "unknown": 1}""")!!
        assertEquals(mapOf("248" to 12), counters.country)
        assertEquals(mapOf("1" to 7, "2" to 5), counters.city)
        assertNull(counters.region)
    }

    @Test
    fun writesWhatItReads() {
        val json = """{"country":{"248":12},"region":null,"city":{"1":7}}"""
        assertEquals(json, adapter.serializeNulls().toJson(adapter.fromJson(json)))
    }
}
