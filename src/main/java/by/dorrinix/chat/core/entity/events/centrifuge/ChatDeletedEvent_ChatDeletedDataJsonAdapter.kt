/*
 * Reads and writes ChatDeletedData as a JSON object whose only recognised key is "delete", which
 * must be present and non-null. The nullable-field adapters beside it leave a field null, but this
 * one fails with a JsonErrors exception when the key is absent or holds null. Unknown keys are
 * skipped.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.chat.Delete
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import by.dorrinix.chat.core.entity.events.centrifuge.ChatDeletedEvent.ChatDeletedData

class ChatDeletedEvent_ChatDeletedDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChatDeletedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("delete")

    private val deleteAdapter: JsonAdapter<Delete> =
        moshi.adapter(Delete::class.java, emptySet(), "delete")

    override fun fromJson(reader: JsonReader): ChatDeletedData {
        var delete: Delete? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "delete" value that is present but null is rejected at once. The error names
                // both the JSON name and the property name.
                0 -> delete = deleteAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("delete",
                        "delete", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatDeletedData(
            delete = delete ?: throw JsonErrors.missingProperty("delete", "delete", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatDeletedData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delete")
        // By its type, value_.delete cannot be null, so the nested adapter always receives a real
        // Delete.
        deleteAdapter.toJson(writer, value_.delete)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ChatDeletedEvent.ChatDeletedData").append(')') }
}
