/*
 * Converts SubscriptionAdvert to and from a JSON object with keys id, entity and options. Each key
 * is handled by a nested adapter that Moshi supplies at construction, so SubscriptionEntity is
 * parsed by whatever adapter Moshi resolves for it. Reading starts every field at null and keeps
 * it null when its key is missing.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubscriptionAdvertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionAdvert>() {

    /**
     * Key order here must match the when branches below: selectName returns 0 for id, 1 for entity
     * and 2 for options.
     */
    private val options = JsonReader.Options.of("id", "entity", "options")

    private val nullableLongAdapter = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(), "featureId"
    )
    private val nullableSubscriptionEntityAdapter =
        moshi.adapter<SubscriptionEntity?>(
            SubscriptionEntity::class.java, emptySet(), "entity"
        )
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "options"
    )

    override fun fromJson(reader: JsonReader): SubscriptionAdvert {
        var featureId: Long? = null
        var entity: SubscriptionEntity? = null
        var options: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The local options variable shadows the field, so this.options is needed here;
            // unknown keys give -1 and are discarded, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(this.options)) {
                0 -> {
                    featureId = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    entity = nullableSubscriptionEntityAdapter.fromJson(reader)
                }
                2 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubscriptionAdvert(
            featureId,
            entity,
            options
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionAdvert?) {
        // A null advert is rejected; callers that need null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.featureId)

        writer.name("entity")
        nullableSubscriptionEntityAdapter.toJson(writer, value_.entity)

        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value_.options)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionAdvert)"
    }
}
