/*
 * Reads and writes NotificationMessage as a JSON object with a string id and type, using one
 * String adapter for both fields. Keys may arrive in any order and unknown keys are skipped. A
 * JSON null for either key throws at once, and a missing key throws once the object is closed.
 * toJson writes id, then type, and refuses a null value.
 */
package by.dorrinix.chat.fcm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class NotificationMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = "GeneratedJsonAdapter(NotificationMessage)"

  public override fun fromJson(reader: JsonReader): NotificationMessage {
    var id: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the options order, with 0 for id and 1 for type, so
      // {"type":"text","id":"7"} sets both and yields NotificationMessage("7", "text").
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id",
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
    return NotificationMessage(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        type = type ?: throw JsonErrors.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
