/*
 * Converts BalanceChangedData to and from a JSON object with a single "payload" key. The payload
 * itself is handled by the BalancePayload adapter that the Moshi instance supplies at
 * construction. Reading skips unknown keys and accepts a missing payload, and writing puts the
 * payload back under the same key.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.account.BalancePayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import by.dorrinix.payment.core.payment.centrifuge.events.BalanceChangedEvent.BalanceChangedData

public class BalanceChangedEvent_BalanceChangedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<BalanceChangedData>() {
  /**
   * selectName returns index 0 for "payload" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payload")

  private val nullableBalancePayloadAdapter: JsonAdapter<BalancePayload?> =
      moshi.adapter(BalancePayload::class.java, emptySet(), "payload")

  public override fun toString(): String =
      buildString(60) {
          append("GeneratedJsonAdapter(")
          append("BalanceChangedEvent.BalanceChangedData")
          append(')')
      }

  public override fun fromJson(reader: JsonReader): BalanceChangedData {
    // Stays null when the key is absent, so {} decodes to BalanceChangedData(payload = null).
    var payload: BalancePayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payload = nullableBalancePayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so the loop resumes at
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BalanceChangedData(
        payload = payload,
    )
  }

  public override fun toJson(writer: JsonWriter, value: BalanceChangedData?) {
    // Only a non-null object can be written here; null input needs the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullableBalancePayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
