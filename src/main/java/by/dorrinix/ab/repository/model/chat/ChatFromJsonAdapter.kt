/*
 * Converts ChatFrom to and from a JSON object with "type" and "id". While reading, bit 0 of a mask
 * records whether "type" was supplied. If it was, the ordinary constructor runs. Otherwise a
 * constructor that fills in defaults is looked up once by reflection, cached in a volatile field
 * and reused on later reads. A null or absent "id" gives a null id, while an explicit null "type"
 * throws.
 */
package by.dorrinix.ab.repository.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

class ChatFromJsonAdapter(moshi: Moshi) : JsonAdapter<ChatFrom>() {

    @Volatile
    private var constructorRef: Constructor<ChatFrom>? = null

    private val options = JsonReader.Options.of("type", "id")

    private val stringAdapter: JsonAdapter<String>

    private val nullableLongAdapter: JsonAdapter<Long?>

    init {
        val annotations = emptySet<Annotation>()
        val stringType = String::class.java
        stringAdapter = moshi.adapter(stringType, annotations, "type")
        val longType = Long::class.javaObjectType
        nullableLongAdapter = moshi.adapter(longType, annotations, "id")
    }

    override fun fromJson(reader: JsonReader): ChatFrom {
        var type: String? = null
        var id: Long? = null
        // Bit 0 stays set while "type" is absent and must take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options: 0 is "type", 1 is "id" and -1 is any other
            // key.
            val index = reader.selectName(options)
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // There is no null check here because id is nullable, so a JSON null stays
                        // null.
                        id = nullableLongAdapter.fromJson(reader)
                    }
                } else {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw JsonErrors.unexpectedNull("type", "type", reader)
                    // Clearing bit 0 turns -1 into -2, the value tested after the loop.
                    mask = mask and 1.inv()
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -2 means every defaulted parameter was supplied. For example, {"id":5} leaves mask at -1
        // and takes the reflective route, which yields type "user".
        if (mask == -2) {
            return ChatFrom(type as String, id)
        }
        // Use the synthetic constructor that fills in defaults for masked parameters.
        var constructor = this.constructorRef
        // On first use two threads may both do the lookup; either result works, and the volatile
        // write makes the cached constructor visible to other threads.
        if (constructor == null) {
            constructor = ChatFrom::class.java.getDeclaredConstructor(
                String::class.java,
                Long::class.javaObjectType,
                Int::class.java,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // mask tells the constructor which arguments to replace with defaults, and the trailing
        // null fills the marker parameter.
        return constructor!!.newInstance(type, id, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChatFrom?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        // A null id is handed to the nullable adapter instead of being skipped.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(").append("ChatFrom").append(')') }
    }

}
