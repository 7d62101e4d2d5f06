/*
 * Maps AdvertSubscriptionPermissions to and from a JSON object that holds two optional booleans.
 * One nullable Boolean adapter serves both keys, and absent or unknown keys never cause a failure,
 * so {} parses to both flags null.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdvertSubscriptionPermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertSubscriptionPermissions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delete", "recurrent")

    /**
     * Shared by delete and recurrent; the "delete" argument only labels lookup errors.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(), "delete")

    override fun fromJson(reader: JsonReader): AdvertSubscriptionPermissions {
        var delete: Boolean? = null
        var recurrent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> delete = nullableBooleanAdapter.fromJson(reader)
                // A key given twice keeps its last value.
                1 -> recurrent = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdvertSubscriptionPermissions(
                delete = delete,
                recurrent = recurrent
        )
    }

    override fun toJson(writer: JsonWriter, value_: AdvertSubscriptionPermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // delete is written before recurrent, and nulls follow the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("delete")
        nullableBooleanAdapter.toJson(writer, value_.delete)
        writer.name("recurrent")
        nullableBooleanAdapter.toJson(writer, value_.recurrent)
        writer.endObject()
    }

    /**
     * 51 is 21 for the prefix, plus 29 for the type name, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AdvertSubscriptionPermissions").append(')')
    }
}
