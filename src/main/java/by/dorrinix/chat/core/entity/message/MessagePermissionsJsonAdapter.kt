/*
 * Maps MessagePermissions to a JSON object that holds only create, as a nullable boxed Boolean.
 * Unknown keys are skipped on read, and toJson always names create.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessagePermissionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessagePermissions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("create")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null decodes to null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "create",
        )

    override fun fromJson(reader: JsonReader): MessagePermissions {
        var create: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing create stays null, so {} decodes to MessagePermissions(null).
                0 -> create = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessagePermissions(
            create,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessagePermissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // With a null create and a writer that does not serialize nulls, the name is dropped and
        // {} is written.
        writer.name("create")
        nullableBooleanAdapter.toJson(writer, value_.create)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessagePermissions)"
}
