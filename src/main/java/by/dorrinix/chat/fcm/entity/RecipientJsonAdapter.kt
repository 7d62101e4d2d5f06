/*
 * Reads and writes Recipient as a JSON object whose id is a Long and whose type is a String, each
 * through its own adapter taken from the Moshi instance. Parsing accepts keys in any order and
 * skips unknown ones. It throws immediately on a null value, and after the object ends if a key is
 * missing. Writing emits id, then type, and rejects a null Recipient.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class RecipientJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Recipient>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = "GeneratedJsonAdapter(Recipient)"

  public override fun fromJson(reader: JsonReader): Recipient {
    var id: Long? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The id goes through Moshi's Long adapter, so a JSON number such as 42 yields an id of
        // 42L.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id",
            reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Recipient(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Recipient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
