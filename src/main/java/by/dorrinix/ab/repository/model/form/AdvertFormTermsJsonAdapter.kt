/*
 * Converts AdvertFormTerms to and from a JSON object with the keys customs_clearance, exchange and
 * include_vat, all required booleans. fromJson fills three nullable locals as keys arrive and
 * skips any unknown key. It builds the terms only once the object is closed. toJson writes the
 * three flags in a fixed order.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormTermsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdvertFormTerms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customs_clearance", "exchange", "include_vat")
    /**
     * One adapter for the primitive boolean type is shared by all three flags. The !! holds
     * because Kotlin's Boolean always has a primitive Java type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "clearanceAvailable")

    override fun fromJson(reader: JsonReader): AdvertFormTerms? {
        var clearanceAvailable: Boolean? = null
        var exchangeAvailable: Boolean? = null
        var nds: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nullable local tells a key never seen apart from a false value, so false
                    // is kept and only a null result throws.
                    clearanceAvailable = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("clearanceAvailable", "customs_clearance", reader)
                }
                1 -> {
                    exchangeAvailable = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("exchangeAvailable", "exchange", reader)
                }
                2 -> {
                    nds = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("nds",
                            "include_vat", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis reports the first absent flag in argument order; e.g. {"exchange":true} fails
        // on clearanceAvailable, naming customs_clearance.
        return AdvertFormTerms(clearanceAvailable = clearanceAvailable ?: throw JsonErrors.missingProperty("clearanceAvailable", "customs_clearance", reader), exchangeAvailable = exchangeAvailable ?: throw JsonErrors.missingProperty("exchangeAvailable", "exchange", reader), nds = nds ?: throw JsonErrors.missingProperty("nds", "include_vat", reader))
    }

    override fun toJson(writer: JsonWriter, value: AdvertFormTerms?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customs_clearance")
        booleanAdapter.toJson(writer, value.clearanceAvailable)
        writer.name("exchange")
        booleanAdapter.toJson(writer, value.exchangeAvailable)
        writer.name("include_vat")
        booleanAdapter.toJson(writer, value.nds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AdvertFormTerms)"
}
