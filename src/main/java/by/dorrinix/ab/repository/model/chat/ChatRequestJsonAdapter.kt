/*
 * Converts ChatRequest to and from a JSON object with "from", "to" and "service". Both participant
 * fields share one ChatFrom adapter, and the service uses a ChatService adapter; Moshi supplies
 * both when this adapter is built. As a result, each nested object follows its own adapter's
 * rules, such as the default for "type". All three keys must be present and non-null, and unknown
 * keys are skipped.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ChatRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRequest>() {

    private val options = JsonReader.Options.of("from", "to", "service")

    private val chatFromAdapter: JsonAdapter<ChatFrom>

    private val chatServiceAdapter: JsonAdapter<ChatService>

    init {
        val annotations = emptySet<Annotation>()
        val chatFromType = ChatFrom::class.java
        // This one ChatFrom adapter serves both the "from" and the "to" fields.
        chatFromAdapter = moshi.adapter(chatFromType, annotations, "from")
        val chatServiceType = ChatService::class.java
        chatServiceAdapter = moshi.adapter(chatServiceType, annotations, "service")
    }

    override fun fromJson(reader: JsonReader): ChatRequest {
        var service: ChatService? = null
        var to: ChatFrom? = null
        var from: ChatFrom? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "from", 1 is "to", 2 is "service" and
            // -1 is any other key.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            service = chatServiceAdapter.fromJson(reader)
                            if (service == null) throw JsonErrors.unexpectedNull("service", "service", reader)
                        }
                    } else {
                        to = chatFromAdapter.fromJson(reader)
                        // An explicit null is reported as an unexpected null, which differs from
                        // the missing-key errors raised after the loop.
                        if (to == null) throw JsonErrors.unexpectedNull("to", "to", reader)
                    }
                } else {
                    from = chatFromAdapter.fromJson(reader)
                    if (from == null) throw JsonErrors.unexpectedNull("from", "from", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // The checks run in the order from, to, service, so for {} the error names "from".
        if (from == null) throw JsonErrors.missingProperty("from", "from", reader)
        if (to == null) throw JsonErrors.missingProperty("to", "to", reader)
        if (service == null) throw JsonErrors.missingProperty("service", "service", reader)
        return ChatRequest(from, to, service)
    }

    override fun toJson(writer: JsonWriter, value_: ChatRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are always written in the order from, to, service, whatever order the input had.
        writer.name("from")
        chatFromAdapter.toJson(writer, value_.from)
        writer.name("to")
        chatFromAdapter.toJson(writer, value_.to)
        writer.name("service")
        chatServiceAdapter.toJson(writer, value_.service)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("ChatRequest").append(')') }
    }

}
