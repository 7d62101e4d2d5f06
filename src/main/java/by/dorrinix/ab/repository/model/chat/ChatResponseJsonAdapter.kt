/*
 * Converts ChatResponse to and from a JSON object in which "id" and "type" are both required
 * strings. One String adapter from Moshi handles both fields. Unknown keys are skipped, and a null
 * value or a missing key throws through JsonErrors.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ChatResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatResponse>() {

    private val options = JsonReader.Options.of("id", "type")

    private val stringAdapter: JsonAdapter<String>

    init {
        val annotations = emptySet<Annotation>()
        val stringType = String::class.java
        // This adapter is requested under the "id" label but is also used for "type".
        stringAdapter = moshi.adapter(stringType, annotations, "id")
    }

    override fun fromJson(reader: JsonReader): ChatResponse {
        var type: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means "id", 1 means "type" and -1 means any other key, which is skipped.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        type = stringAdapter.fromJson(reader)
                        if (type == null) throw JsonErrors.unexpectedNull("type", "type", reader)
                    }
                } else {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw JsonErrors.unexpectedNull("id", "id", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // id is checked first, so {} reports "id" missing, while {"id":"a"} passes this check and
        // reports "type" missing.
        if (id == null) throw JsonErrors.missingProperty("id", "id", reader)
        if (type != null) return ChatResponse(id, type)
        else throw JsonErrors.missingProperty("type", "type", reader)
    }

    override fun toJson(writer: JsonWriter, value_: ChatResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes id first, then type.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("ChatResponse").append(')') }
    }

}
