/*
 * Converts an OrderRequest to and from a JSON object with the keys subscriptions and
 * payment_method. subscriptions is required and must not be null. payment_method may be absent and
 * then falls back to card, but an explicit null is rejected. Both cases are reported through
 * JsonErrors with the Kotlin and JSON names. Unknown keys are skipped.
 */
package by.dorrinix.payment.core.entity.subscriptions.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

public class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * The JSON key is payment_method while the property is paymentMethod, so both names are passed
     * to the error helpers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions", "payment_method")

    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "subscriptions"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentMethod")

    public override fun fromJson(reader: JsonReader): OrderRequest {
        var subscriptions: List<Long>? = null
        // Starts as card, so {"subscriptions":[1,2]} yields OrderRequest([1, 2], "card").
        var paymentMethod: String? = "card"
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null subscriptions value fails here, before the object's end is
                // reached.
                0 -> subscriptions = listOfLongAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "subscriptions", "subscriptions", reader)
                1 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "paymentMethod", "payment_method", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderRequest(
            subscriptions = subscriptions ?: throw JsonErrors.missingProperty("subscriptions",
                    "subscriptions", reader),
            paymentMethod = paymentMethod!!
        )
    }

    public override fun toJson(writer: JsonWriter, value: OrderRequest?) {
        // Writing always emits both keys, including payment_method when it still holds the default
        // card.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subscriptions")
        listOfLongAdapter.toJson(writer, value.subscriptions)
        writer.name("payment_method")
        stringAdapter.toJson(writer, value.paymentMethod)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(OrderRequest)"
}
