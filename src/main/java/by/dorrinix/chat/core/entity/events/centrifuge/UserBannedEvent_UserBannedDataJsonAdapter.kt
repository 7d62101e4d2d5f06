/*
 * Reads and writes UserBannedData as a JSON object with keys "payload" and "channel". The payload
 * goes through Moshi's adapter for Payload and the channel through its String adapter. Unknown
 * keys are skipped and missing ones stay null, so any JSON object yields a value, while input that
 * is not an object fails at beginObject.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.events.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserBannedEvent_UserBannedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserBannedEvent.UserBannedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payload", "channel")

  private val nullablePayloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  override fun fromJson(reader: JsonReader): UserBannedEvent.UserBannedData {
    var payload: Payload? = null
    var channel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "payload" and 1 is "channel", in the order passed to Options.of. On -1 the name
      // is still unread, which is why skipName comes before skipValue.
      when (reader.selectName(options)) {
        0 -> payload = nullablePayloadAdapter.fromJson(reader)
        1 -> channel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserBannedEvent.UserBannedData(
        payload = payload,
        channel = channel
    )
  }

  /**
   * A null value is rejected here, as the message says; wrapping the adapter with nullSafe() is
   * the way to write null.
   */
  override fun toJson(writer: JsonWriter, value: UserBannedEvent.UserBannedData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, value.payload)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)
    writer.endObject()
  }

  /**
   * 52 is 21 + 30 + 1, the length of the text built here.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserBannedEvent.UserBannedData").append(')')
  }
}
