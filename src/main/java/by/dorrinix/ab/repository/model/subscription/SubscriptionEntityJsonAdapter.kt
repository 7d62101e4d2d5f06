/*
 * Reads and writes SubscriptionEntity as a JSON object with keys id and type. The id may be null
 * or absent, but type is strict only about explicit null: a missing type falls back to "advert",
 * while "type": null aborts parsing.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionEntity>() {

    private val options = JsonReader.Options.of("id", "type")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "entityId"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "type"
    )

    override fun fromJson(reader: JsonReader): SubscriptionEntity {
        var entityId: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    entityId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit JSON null for type is an error here, unlike a missing key;
                    // Util.unexpectedNull builds the exception naming the field.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This fallback repeats the data class default, so both must change together; for example
        // {"id":"7"} yields SubscriptionEntity("7", "advert").
        return SubscriptionEntity(entityId, type ?: "advert")
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionEntity?) {
        // Null input is refused; wrap with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.entityId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionEntity)"
    }
}
