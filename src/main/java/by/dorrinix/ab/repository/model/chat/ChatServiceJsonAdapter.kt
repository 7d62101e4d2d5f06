/*
 * Converts ChatService to and from a JSON object with "type" and "id". While reading, bit 0 of a
 * mask stays set when "type" is absent. With "type" present the ordinary constructor runs.
 * Otherwise a constructor that fills in defaults is found by reflection once, cached in a volatile
 * field and reused. id may be null or absent; type may be absent but not null.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class ChatServiceJsonAdapter(moshi: Moshi) : JsonAdapter<ChatService>() {

    @Volatile
    private var constructorRef: Constructor<ChatService>? = null

    private val options = JsonReader.Options.of("type", "id")

    private val stringAdapter: JsonAdapter<String>

    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        val annotations = emptySet<Annotation>()
        val stringType = String::class.java
        stringAdapter = moshi.adapter(stringType, annotations, "type")
        // id uses the same String class as type and differs only in its declared nullable type.
        nullableStringAdapter = moshi.adapter(String::class.java, annotations, "id")
    }

    override fun fromJson(reader: JsonReader): ChatService {
        var type: String? = null
        var id: String? = null
        // Bit 0 stays set while "type" is absent and must take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A JSON null for id is accepted and kept as null.
                        id = nullableStringAdapter.fromJson(reader)
                    }
                } else {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw JsonErrors.unexpectedNull("type", "type", reader)
                    // Clearing bit 0 turns -1 into -2, which marks "type" as supplied.
                    mask = mask and 1.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Only -2 proves that "type" was read. For example, {} leaves mask at -1 and goes on to
        // the reflective path, which yields type "ab" and id null.
        if (mask == -2) {
            return ChatService(type as String, id)
        }
        // Use the synthetic constructor that fills in defaults for masked parameters.
        var constructor = this.constructorRef
        // Concurrent first calls may each look up the constructor; any one of them works, and the
        // volatile field publishes it.
        if (constructor == null) {
            constructor = ChatService::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.java,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // type is null here, and the mask bit makes the constructor use the default instead; the
        // final null fills the marker parameter.
        return constructor!!.newInstance(type, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChatService?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        // A null id is handed to the nullable adapter instead of being skipped.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) { append("GeneratedJsonAdapter(").append("ChatService").append(')') }
    }

}
