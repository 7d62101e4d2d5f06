/*
 * Maps AdvertSubscriptionPeriod to and from a JSON object with the keys value and unit. Neither
 * key is required: fromJson returns whatever it found, so an empty object gives a period with both
 * fields null.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertSubscriptionPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertSubscriptionPeriod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * The boxed Integer class lets the adapter's type hold a null value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "unit")

    override fun fromJson(reader: JsonReader): AdvertSubscriptionPeriod {
        var value: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier one; for example, {"value":1,"value":3}
                // keeps 3.
                0 -> value = nullableIntAdapter.fromJson(reader)
                1 -> unit = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped along with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertSubscriptionPeriod(
                value = value,
                unit = unit
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertSubscriptionPeriod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, and null ones are kept or dropped according to the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("value")
        nullableIntAdapter.toJson(writer, value_.value)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AdvertSubscriptionPeriod").append(')')
    }
}
