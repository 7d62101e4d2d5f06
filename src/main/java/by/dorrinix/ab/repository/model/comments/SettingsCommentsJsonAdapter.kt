/*
 * Converts SettingsComments to and from a JSON object whose only recognised key is "enabled".
 * Reading passes that value through a nullable Boolean adapter and skips every other key, then
 * builds the object once the closing brace is consumed. Writing rejects a null value and otherwise
 * passes the field to the same Boolean adapter under that name.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsCommentsJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsComments>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")
    override fun fromJson(reader: JsonReader): SettingsComments {
        reader.beginObject()
        // Stays null when the key is absent, so a missing "enabled" and an explicit null give the
        // same result. A repeated key keeps its last value.
        var enabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    enabled = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returned -1 for a name not in options. Both the name and its
                    // whole value, however deeply nested, must be consumed before the next hasNext
                    // check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SettingsComments(enabled)
    }

    override fun toJson(writer: JsonWriter, value: SettingsComments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value.enabled)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SettingsComments)"
}
