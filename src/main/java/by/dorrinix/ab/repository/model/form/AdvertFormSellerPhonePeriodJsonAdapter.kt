/*
 * Maps AdvertFormSellerPhonePeriod to a JSON object with the keys from and to. Both are required
 * non-null strings, read and written by one shared Moshi String adapter. fromJson accepts the keys
 * in any order and ignores any others; toJson writes from, then to.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormSellerPhonePeriodJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdvertFormSellerPhonePeriod>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "from")

    override fun fromJson(reader: JsonReader): AdvertFormSellerPhonePeriod? {
        var from: String? = null
        var till: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws at once, before the object is finished,
                    // naming the property and its JSON key, e.g. till and to.
                    from = stringAdapter.fromJson(reader)
                        ?: throw JsonErrors.unexpectedNull("from", "from", reader)
                }
                1 -> {
                    till = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("till",
                            "to", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values are checked only after endObject, so {"from":"9"} fails on till as a missing
        // property rather than during the loop.
        return AdvertFormSellerPhonePeriod(from = from ?: throw JsonErrors.missingProperty("from", "from", reader), till = till ?: throw JsonErrors.missingProperty("till", "to", reader))
    }

    override fun toJson(writer: JsonWriter, value: AdvertFormSellerPhonePeriod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("to")
        stringAdapter.toJson(writer, value.till)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertFormSellerPhonePeriod)"
}
