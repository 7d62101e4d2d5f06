/*
 * Reads and writes SubscriptionPaymentCard as a JSON object with keys brand and mask, both
 * optional. Unknown keys are skipped, and missing or null keys leave the matching field null.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionPaymentCardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPaymentCard>() {

    private val options = JsonReader.Options.of("brand", "mask")
    /**
     * Shared by brand and mask because both are nullable strings.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "brand")

    override fun fromJson(reader: JsonReader): SubscriptionPaymentCard {
        var brand: String? = null
        var mask: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch 0 is brand and 1 is mask, following the order in options; -1 covers any other
            // key, whose name and value are both skipped so the reader stays aligned.
            when (reader.selectName(this.options)) {
                0 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    mask = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubscriptionPaymentCard(
            brand,
            mask
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPaymentCard?) {
        // Refuses null; wrap with nullSafe() when null cards must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("mask")
        nullableStringAdapter.toJson(writer, value_.mask)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPaymentCard)"
    }
}
