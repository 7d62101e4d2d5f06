/*
 * Reads and writes AdvertLocation as a JSON object whose country, region and city keys each hold a
 * nested site object, all decoded by one AdvertLocationSite adapter from Moshi. Unknown keys are
 * skipped, while all three known keys are required and must be non-null.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertLocationJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("country", "region", "city"))

    private val advertLocationSiteAdapter: JsonAdapter<AdvertLocationSite> = moshi.adapter(AdvertLocationSite::class.java, emptySet(), "country")

    override fun toString(): String = ToStringHelper.build(36, "GeneratedJsonAdapter(AdvertLocation)", "toString(...)")

    override fun fromJson(reader: JsonReader): AdvertLocation {
        reader.beginObject()
        var country: AdvertLocationSite? = null
        var region: AdvertLocationSite? = null
        var city: AdvertLocationSite? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails immediately with unexpectedNull, naming the property and
                // the key; a repeated key replaces the earlier site.
                0 -> country = advertLocationSiteAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("country", "country", reader)

                1 -> region = advertLocationSiteAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("region", "region", reader)

                2 -> city = advertLocationSiteAdapter.fromJson(reader)
                    ?: throw JsonErrors.unexpectedNull("city", "city", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, in parameter order. For
        // {"country":{...},"region":{...}}, the first two checks pass and missingProperty is
        // thrown for city.
        return AdvertLocation(
            country = country ?: throw JsonErrors.missingProperty("country", "country", reader),
            region = region ?: throw JsonErrors.missingProperty("region", "region", reader),
            city = city ?: throw JsonErrors.missingProperty("city", "city", reader)
        )
    }

    /**
     * Writes the three nested sites in the same key order that fromJson expects; a null
     * AdvertLocation is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AdvertLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        advertLocationSiteAdapter.toJson(writer, value_.country)
        writer.name("region")
        advertLocationSiteAdapter.toJson(writer, value_.region)
        writer.name("city")
        advertLocationSiteAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
