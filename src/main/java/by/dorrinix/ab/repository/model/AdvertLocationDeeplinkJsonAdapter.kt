/*
 * Reads and writes AdvertLocationDeeplink as a JSON object with country, region and city keys,
 * each an optional integer decoded through one shared boxed Integer adapter.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertLocationDeeplinkJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertLocationDeeplink>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("country", "region", "city"))

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "country")

    override fun toString(): String = ToStringHelper.build(44, "GeneratedJsonAdapter(AdvertLocationDeeplink)", "toString(...)")

    override fun fromJson(reader: JsonReader): AdvertLocationDeeplink {
        reader.beginObject()
        var country: Int? = null
        var region: Int? = null
        var city: Int? = null
        while (reader.hasNext()) {
            // selectName maps a key to its index in options, so the three branches below depend on
            // that order; any other key gives -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> country = nullableIntAdapter.fromJson(reader)

                1 -> region = nullableIntAdapter.fromJson(reader)

                2 -> city = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No key is required: a missing key and an explicit null both leave the value null, so {}
        // yields all three null.
        return AdvertLocationDeeplink(
                country = country,
                region = region,
                city = city
        )
    }

    /**
     * Writes all three keys in the same order; null values are written or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AdvertLocationDeeplink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        nullableIntAdapter.toJson(writer, value_.country)
        writer.name("region")
        nullableIntAdapter.toJson(writer, value_.region)
        writer.name("city")
        nullableIntAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
