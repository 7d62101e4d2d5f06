/*
 * Converts SubscriptionPaymentMethod to and from a JSON object with keys type and card. The type
 * string goes through the enum adapter Moshi resolves for PaymentType, so "account" or "card" map
 * by their @Json names. The nested card object goes through the SubscriptionPaymentCard adapter.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionPaymentMethod>() {

    private val options = JsonReader.Options.of("type", "card")
    private val nullablePaymentTypeAdapter = moshi.adapter<PaymentType?>(
        PaymentType::class.java, emptySet(), "type"
    )
    private val nullableSubscriptionPaymentCardAdapter =
        moshi.adapter<SubscriptionPaymentCard?>(
            SubscriptionPaymentCard::class.java, emptySet(), "card"
        )

    override fun fromJson(reader: JsonReader): SubscriptionPaymentMethod {
        var type: PaymentType? = null
        var card: SubscriptionPaymentCard? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is type and 1 is card; other keys are skipped, missing ones stay null, and a
            // repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> {
                    type = nullablePaymentTypeAdapter.fromJson(reader)
                }
                1 -> {
                    card = nullableSubscriptionPaymentCardAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"card"} gives SubscriptionPaymentMethod(CARD, null).
        return SubscriptionPaymentMethod(type, card)
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionPaymentMethod?) {
        // Null values are refused; wrap with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullablePaymentTypeAdapter.toJson(writer, value_.type)
        writer.name("card")
        nullableSubscriptionPaymentCardAdapter.toJson(writer, value_.card)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPaymentMethod)"
    }
}
