/*
 * Reads and writes AdvertFormCarOdometer as a JSON object whose "value" key holds amount and whose
 * "unit" key holds an optional string. amount is mandatory. A JSON null fails inside the loop, and
 * a missing key fails once the object is closed. Writing always emits both keys.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormCarOdometerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertFormCarOdometer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "unit")

    /**
     * Int::class.java is the primitive int type, unlike the boxed type used for the optional
     * numbers in the other adapters.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "amount",
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "unit",
    )

    override fun fromJson(reader: JsonReader): AdvertFormCarOdometer {
        reader.beginObject()
        var amount: Int? = null
        var unit: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values, and a repeated key overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // For example, {"value":null} throws here, naming the property amount and the JSON
                // key value.
                0 -> amount = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "amount",
                    "value",
                    reader,
                )

                1 -> unit = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // For example, {"unit":"km"} ends the loop with amount still null and throws
        // missingProperty here.
        if (amount == null) {
            throw JsonErrors.missingProperty("amount", "value", reader)
        }

        return AdvertFormCarOdometer(
            amount,
            unit,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdvertFormCarOdometer?,
    ) {
        // A null argument is rejected; nullSafe() is needed to write null.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("value")
        intAdapter.toJson(writer, value_.amount)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("AdvertFormCarOdometer")
        append(')')
    }
}
