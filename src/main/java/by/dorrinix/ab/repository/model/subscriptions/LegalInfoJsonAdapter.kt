/*
 * Maps LegalInfo to a JSON object with three optional string keys. fromJson reads each key into
 * its own local and builds the object once the whole JSON object is consumed. Unknown keys are
 * skipped and missing or null keys stay null. toJson writes all three keys in a fixed order and
 * throws for a null LegalInfo.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LegalInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LegalInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "bic", "iban")

    /**
     * One string adapter serves all three fields, and the "address" label only names it when Moshi
     * creates it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    override fun fromJson(reader: JsonReader): LegalInfo {
        var address: String? = null
        var bic: String? = null
        var iban: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    bic = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    iban = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys such as {"swift": "x"} are consumed name first, then value, and
                    // dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegalInfo(
            address = address,
            bic = bic,
            iban = iban,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LegalInfo?,
    ) {
        // Callers that may pass null must use nullSafe(), which writes JSON null instead of
        // reaching this throw.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("bic")
        nullableStringAdapter.toJson(writer, value.bic)
        writer.name("iban")
        nullableStringAdapter.toJson(writer, value.iban)
        writer.endObject()
    }

    /**
     * 31 is the exact length of the result: 21 + 9 for "LegalInfo" + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LegalInfo").append(')')
    }
}
