/*
 * Maps the response wrapper to and from a JSON object whose only recognized key is subscriptions.
 * The list is decoded by a collection adapter that hands each element to the AdvertSubscription
 * adapter, so a single element without an id fails the whole response.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdvertSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertSubscriptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

    /**
     * Types.newParameterizedType builds the full List<AdvertSubscription> type, which
     * List::class.java alone would not carry, so that Moshi can pick the element adapter.
     */
    private val nullableListOfAdvertSubscriptionAdapter:
            JsonAdapter<List<AdvertSubscription>?> =
            moshi.adapter<List<AdvertSubscription>?>(Types.newParameterizedType(List::class.java,
            AdvertSubscription::class.java), emptySet(), "subscriptions")

    override fun fromJson(reader: JsonReader): AdvertSubscriptionResponse {
        var subscriptions: List<AdvertSubscription>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key leaves subscriptions null, which differs from an empty array,
                // which gives an empty list.
                0 -> subscriptions = nullableListOfAdvertSubscriptionAdapter.fromJson(reader)
                -1 -> {
                    // Any other top-level key is skipped with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertSubscriptionResponse(
                subscriptions = subscriptions
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertSubscriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscriptions")
        nullableListOfAdvertSubscriptionAdapter.toJson(writer, value_.subscriptions)
        writer.endObject()
    }

    /**
     * 48 is 21 for the prefix, plus 26 for the type name, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AdvertSubscriptionResponse").append(')')
    }
}
