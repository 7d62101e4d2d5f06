/*
 * Converts Period to and from a JSON object with the keys "id", "period" and "discount", reading
 * each with a nullable Moshi adapter fetched once at construction. fromJson collects values in
 * locals, skips unrecognised keys and builds the Period after endObject. toJson emits the three
 * keys in the same order and rejects a null Period.
 */
package by.dorrinix.ab.repository.model.subscriptions

import by.dorrinix.ab.repository.model.AdvertOdometer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PeriodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Period>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "period", "discount")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, which accepts JSON null; Moshi's
     * adapter for the primitive long type rejects null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableAdvertOdometerAdapter: JsonAdapter<AdvertOdometer?> =
        moshi.adapter(AdvertOdometer::class.java, emptySet(), "period")

    /**
     * This uses the boxed type for the same reason as the id adapter, so a null discount is
     * accepted.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")

    override fun fromJson(reader: JsonReader): Period {
        var id: Long? = null
        var period: AdvertOdometer? = null
        var discount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one read wins.
                    id = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    period = nullableAdvertOdometerAdapter.fromJson(reader)
                }
                2 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys stay null, which matches the constructor defaults, so {} gives Period(null,
        // null, null).
        return Period(
            id = id,
            period = period,
            discount = discount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Period?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("period")
        nullableAdvertOdometerAdapter.toJson(writer, value.period)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value.discount)
        writer.endObject()
    }

    /**
     * 28 = 21-character prefix + 6 for "Period" + 1 for ")".
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Period").append(')')
    }
}
