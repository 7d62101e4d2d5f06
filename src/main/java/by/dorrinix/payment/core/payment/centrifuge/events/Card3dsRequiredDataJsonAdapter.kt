/*
 * Reads and writes the 3-D Secure event's payload, a JSON object with id, status and url. All
 * three fields are required: a null value throws as soon as it is read, and a missing key throws
 * after endObject. The single String adapter serves both id and url. Any other key is skipped.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class Card3dsRequiredDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Card3dsRequiredData>() {
  /**
   * The index order must match the branches: 0 id, 1 status, 2 url, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(Card3dsRequiredData)"

  public override fun fromJson(reader: JsonReader): Card3dsRequiredData {
    var id: String? = null
    var status: Status? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("status", "status", reader)
        // url reuses the id String adapter, since both fields have the same type.
        2 -> url = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("url", "url", reader)
        -1 -> {
          // Both the name and its value must be skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order id, status, url, so the first missing one is the one reported.
    return Card3dsRequiredData(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        status = status ?: throw JsonErrors.missingProperty("status", "status", reader),
        url = url ?: throw JsonErrors.missingProperty("url", "url", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: Card3dsRequiredData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
