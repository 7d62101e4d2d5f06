/*
 * Converts SubscriptionStatusChangedData to and from a JSON object with Moshi. Delegate adapters
 * for each field type come from the constructor's Moshi, and one string adapter serves both entity
 * fields. fromJson collects keys into locals in any order, ignores unknown ones and builds the
 * data class after endObject. toJson writes all five keys in a fixed order and rejects a null
 * value.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.feature.Feature
import by.dorrinix.payment.core.entity.subscriptions.SubscriptionStatus
import by.dorrinix.payment.core.payment.centrifuge.events.SubscriptionStatusChangedEvent.SubscriptionStatusChangedData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionStatusChangedEvent_SubscriptionStatusChangedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionStatusChangedEvent.SubscriptionStatusChangedData>() {

    /**
     * selectName returns a position in this list: 0 is id, 1 is status, 2 is entity_type, 3 is
     * entity_id, 4 is feature, and -1 is anything else. The when in fromJson must keep the same
     * numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "status", "entity_type", "entity_id", "feature"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableSubscriptionStatusAdapter: JsonAdapter<SubscriptionStatus?> = moshi.adapter(SubscriptionStatus::class.java,
        emptySet(), "status")

    /**
     * It is requested under the name entityType but also reads and writes entityId, since both
     * fields are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "entityType")

    private val nullableFeatureAdapter: JsonAdapter<Feature?> = moshi.adapter(Feature::class.java,
        emptySet(), "feature")

    override fun fromJson(reader: JsonReader): SubscriptionStatusChangedData? {
        reader.beginObject()
        // A missing key leaves its local null, and a duplicate key keeps the last value, so an
        // input with id 1 followed by id 2 yields id 2.
        var id: Long? = null
        var status: SubscriptionStatus? = null
        var entityType: String? = null
        var entityId: String? = null
        var feature: Feature? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> status = nullableSubscriptionStatusAdapter.fromJson(reader)
                2 -> entityType = nullableStringAdapter.fromJson(reader)
                3 -> entityId = nullableStringAdapter.fromJson(reader)
                4 -> feature = nullableFeatureAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well keeps the reader on the next name, even when the
                    // unknown value is a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionStatusChangedData(
            id = id,
            status = status,
            entityType = entityType,
            entityId = entityId,
            feature = feature
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionStatusChangedData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null field still gets its name written, and the writer's serializeNulls setting
        // decides whether that pair appears in the output.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("status")
        nullableSubscriptionStatusAdapter.toJson(writer, value.status)
        writer.name("entity_type")
        nullableStringAdapter.toJson(writer, value.entityType)
        writer.name("entity_id")
        nullableStringAdapter.toJson(writer, value.entityId)
        writer.name("feature")
        nullableFeatureAdapter.toJson(writer, value.feature)
        writer.endObject()
    }

    override fun toString(): String = buildString(82) { append("GeneratedJsonAdapter(").append("SubscriptionStatusChangedEvent.SubscriptionStatusChangedData").append(')') }
}
