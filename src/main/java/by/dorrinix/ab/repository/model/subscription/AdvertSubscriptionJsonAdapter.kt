/*
 * Reads and writes AdvertSubscription as a JSON object and hands each field to an adapter obtained
 * from the Moshi instance passed in. Those adapters are looked up once, in the constructor, so the
 * given Moshi must supply them for the nested types, JsonPrice and Date, or construction fails.
 * fromJson fills locals while it scans keys in any order and builds the object after endObject.
 * toJson writes all ten keys in declaration order.
 */
package by.dorrinix.ab.repository.model.subscription

import by.dorrinix.ab.repository.moshi.model.JsonPrice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class AdvertSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertSubscription>() {
    /**
     * These indexes are the numbers matched in fromJson's when branches, so inserting or
     * reordering a name shifts every branch after it. The names must be the JSON keys, not the
     * property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "entity", "feature",
            "cost", "period", "status", "recurrent", "next_bill_at", "payment_method", "permissions")

    /**
     * Only id is read with a non-null adapter and checked for presence.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "id")

    private val nullableAdvertSubscriptionInfoAdapter: JsonAdapter<AdvertSubscriptionInfo?> =
            moshi.adapter<AdvertSubscriptionInfo?>(AdvertSubscriptionInfo::class.java, emptySet(),
            "entity")

    private val nullableSubscriptionFeatureAdapter: JsonAdapter<SubscriptionFeature?> =
            moshi.adapter<SubscriptionFeature?>(SubscriptionFeature::class.java, emptySet(),
            "feature")

    private val nullableJsonPriceAdapter: JsonAdapter<JsonPrice?> =
            moshi.adapter<JsonPrice?>(JsonPrice::class.java, emptySet(), "cost")

    private val nullableAdvertSubscriptionPeriodAdapter:
            JsonAdapter<AdvertSubscriptionPeriod?> = moshi.adapter<AdvertSubscriptionPeriod?>(
            AdvertSubscriptionPeriod::class.java, emptySet(), "period")

    private val nullableSubscriptionStatusAdapter: JsonAdapter<SubscriptionStatus?> =
            moshi.adapter<SubscriptionStatus?>(SubscriptionStatus::class.java, emptySet(), "status")

    /**
     * javaObjectType asks for the boxed Boolean so that the adapter's type admits null;
     * Boolean::class.java would be the primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "recurrent")

    /**
     * The last argument names the property in lookup errors, so it is nextBillAt rather than the
     * JSON key next_bill_at.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "nextBillAt")

    private val nullableSubscriptionPaymentMethodAdapter:
            JsonAdapter<SubscriptionPaymentMethod?> =
            moshi.adapter<SubscriptionPaymentMethod?>(SubscriptionPaymentMethod::class.java,
            emptySet(), "paymentMethod")

    private val nullableAdvertSubscriptionPermissionsAdapter:
            JsonAdapter<AdvertSubscriptionPermissions?> =
            moshi.adapter<AdvertSubscriptionPermissions?>(AdvertSubscriptionPermissions::class.java,
            emptySet(), "permissions")

    /**
     * Every local starts null, so a key missing from the input leaves that field null; for
     * example, {"id":5} yields id 5 and nine null fields.
     */
    override fun fromJson(reader: JsonReader): AdvertSubscription {
        var id: Long? = null
        var entity: AdvertSubscriptionInfo? = null
        var feature: SubscriptionFeature? = null
        var cost: JsonPrice? = null
        var period: AdvertSubscriptionPeriod? = null
        var status: SubscriptionStatus? = null
        var recurrent: Boolean? = null
        var nextBillAt: Date? = null
        var paymentMethod: SubscriptionPaymentMethod? = null
        var permissions: AdvertSubscriptionPermissions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails immediately, while a missing id is caught after the
                // loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional fields take whatever the nested adapter returns, with no null check,
                // and a repeated key keeps its last value.
                1 -> entity = nullableAdvertSubscriptionInfoAdapter.fromJson(reader)
                2 -> feature = nullableSubscriptionFeatureAdapter.fromJson(reader)
                3 -> cost = nullableJsonPriceAdapter.fromJson(reader)
                4 -> period = nullableAdvertSubscriptionPeriodAdapter.fromJson(reader)
                5 -> status = nullableSubscriptionStatusAdapter.fromJson(reader)
                6 -> recurrent = nullableBooleanAdapter.fromJson(reader)
                7 -> nextBillAt = nullableDateAdapter.fromJson(reader)
                8 -> paymentMethod = nullableSubscriptionPaymentMethodAdapter.fromJson(reader)
                9 -> permissions = nullableAdvertSubscriptionPermissionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject has run, and a missing id throws with the reader's
        // path for context.
        return AdvertSubscription(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                entity = entity,
                feature = feature,
                cost = cost,
                period = period,
                status = status,
                recurrent = recurrent,
                nextBillAt = nextBillAt,
                paymentMethod = paymentMethod,
                permissions = permissions
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertSubscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written even when a value is null; whether a null field appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("entity")
        nullableAdvertSubscriptionInfoAdapter.toJson(writer, value_.entity)
        writer.name("feature")
        nullableSubscriptionFeatureAdapter.toJson(writer, value_.feature)
        writer.name("cost")
        nullableJsonPriceAdapter.toJson(writer, value_.cost)
        writer.name("period")
        nullableAdvertSubscriptionPeriodAdapter.toJson(writer, value_.period)
        writer.name("status")
        nullableSubscriptionStatusAdapter.toJson(writer, value_.status)
        writer.name("recurrent")
        nullableBooleanAdapter.toJson(writer, value_.recurrent)
        writer.name("next_bill_at")
        nullableDateAdapter.toJson(writer, value_.nextBillAt)
        writer.name("payment_method")
        nullableSubscriptionPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
        writer.name("permissions")
        nullableAdvertSubscriptionPermissionsAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the string length: 21 for the prefix, 18 for the type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AdvertSubscription").append(')')
    }
}
