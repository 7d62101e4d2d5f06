/*
 * Serializes UserUnbannedData as a JSON object keyed "channel" and "payload". When reading, the
 * order of keys in the input does not matter; when writing, this adapter always puts channel
 * first. Each field goes through a delegate adapter fetched from Moshi in the constructor, and
 * every field is nullable, so an absent key yields null instead of an error.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import by.dorrinix.chat.core.entity.events.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserUnbannedEvent_UserUnbannedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUnbannedEvent.UserUnbannedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "payload")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  private val nullablePayloadAdapter: JsonAdapter<Payload?> = moshi.adapter(Payload::class.java,
      emptySet(), "payload")

  override fun fromJson(reader: JsonReader): UserUnbannedEvent.UserUnbannedData {
    var channel: String? = null
    var payload: Payload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The option index follows the order given to Options.of: 0 is "channel" and 1 is "payload".
      // If a key appears twice, the last value wins.
      when (reader.selectName(options)) {
        0 -> channel = nullableStringAdapter.fromJson(reader)
        1 -> payload = nullablePayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserUnbannedEvent.UserUnbannedData(
        channel = channel,
        payload = payload
    )
  }

  /**
   * A null value throws instead of being written as JSON null. Callers that need null must use the
   * nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: UserUnbannedEvent.UserUnbannedData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)
    writer.name("payload")
    nullablePayloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }

  /**
   * 56 is 21 + 34 + 1, the exact length of the resulting text.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UserUnbannedEvent.UserUnbannedData").append(')')
  }
}
