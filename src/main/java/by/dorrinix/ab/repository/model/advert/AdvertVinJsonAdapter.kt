/*
 * Converts AdvertVin to and from a JSON object with one "vin" key, handing the text to Moshi's
 * nullable String adapter. Reading keeps only that key and skips the others. Writing refuses a
 * null AdvertVin, while a null vin inside it goes to the writer as a null value.
 */
package by.dorrinix.ab.repository.model.advert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertVinJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertVin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vin")

    override fun fromJson(reader: JsonReader): AdvertVin {
        var vin: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vin = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertVin(
            vin = vin
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdvertVin?
    ) {
        // A null object throws here; callers that need null support wrap this adapter with
        // nullSafe(), which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertVin)"
}
