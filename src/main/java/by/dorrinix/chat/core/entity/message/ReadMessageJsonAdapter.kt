/*
 * Converts a ReadMessage to and from a JSON object with the single key last_message_id. Both
 * directions go through a String adapter taken from the given Moshi, and any other keys are
 * skipped while reading.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class ReadMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ReadMessage>() {
  /**
   * Maps last_message_id to index 0 for selectName; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("last_message_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "lastMessageId")

  override fun toString(): String = "GeneratedJsonAdapter(ReadMessage)"

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): ReadMessage {
    var lastMessageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, while an absent key is only
        // detected after the object is closed.
        0 -> lastMessageId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("lastMessageId", "last_message_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty, naming both the Kotlin property and the JSON key.
    return ReadMessage(
        lastMessageId = lastMessageId ?: throw JsonErrors.missingProperty("lastMessageId", "last_message_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReadMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("last_message_id")
    stringAdapter.toJson(writer, value_.lastMessageId)
    writer.endObject()
  }
}
