/*
 * Converts Preferences to and from a JSON object of three integer limits, using one Int adapter
 * for all of them. Reading needs every key present with a non-null value. A JSON null throws as
 * soon as its key is read, and a missing key throws only after the whole object has been consumed.
 * Unknown keys are skipped. Writing always emits all three keys in the same fixed order.
 */
package by.dorrinix.chat.core.entity.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<Preferences>() {
    private val options = JsonReader.Options.of("delete_limit", "delete_ttl", "edit_ttl")

    /**
     * One non-null Int adapter is reused for all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "deleteLimit")

    override fun fromJson(reader: JsonReader): Preferences {
        // Null here means the key has not been seen yet; the check happens when Preferences is
        // built.
        var deleteLimit: Int? = null
        var deleteTimeLimit: Int? = null
        var editTimeLimit: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here, instead of being
                // treated as missing.
                0 -> deleteLimit = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deleteLimit", "delete_limit", reader)
                1 -> deleteTimeLimit = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deleteTimeLimit", "delete_ttl", reader)
                2 -> editTimeLimit = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("editTimeLimit", "edit_ttl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"delete_limit":5,"delete_ttl":60} reaches this point with editTimeLimit still
        // null, so missingProperty is thrown naming edit_ttl.
        return Preferences(
                deleteLimit = deleteLimit ?: throw JsonErrors.missingProperty("deleteLimit", "delete_limit", reader),
                deleteTimeLimit = deleteTimeLimit ?: throw JsonErrors.missingProperty("deleteTimeLimit", "delete_ttl", reader),
                editTimeLimit = editTimeLimit ?: throw JsonErrors.missingProperty("editTimeLimit", "edit_ttl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Preferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("delete_limit")
        intAdapter.toJson(writer, value.deleteLimit)
        writer.name("delete_ttl")
        intAdapter.toJson(writer, value.deleteTimeLimit)
        writer.name("edit_ttl")
        intAdapter.toJson(writer, value.editTimeLimit)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Preferences)".toString()
    }
}
