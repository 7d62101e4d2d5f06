/*
 * Maps DeleteMessages to a JSON object such as {"messages": ["a", "b"], "bothside": true}, turning
 * the JSON key "bothside" into the property onBothSide. Both fields are required: a JSON null
 * fails when that value is read, and a key absent from the object fails after endObject. The list
 * is handled by a parameterized List<String> adapter from Moshi.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import com.squareup.moshi.Types

class DeleteMessagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteMessages>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "bothside")

  /**
   * Types.newParameterizedType keeps the String element type, which the raw List class alone would
   * not carry.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "messages")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "onBothSide")

  override fun fromJson(reader: JsonReader): DeleteMessages {
    var messages: List<String>? = null
    var onBothSide: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messages = listOfStringAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("messages", "messages", reader)
        // Errors name both the property, onBothSide, and the JSON key, bothside, because the two
        // differ.
        1 -> onBothSide = booleanAdapter.fromJson(reader) ?: throw
            JsonErrors.unexpectedNull("onBothSide", "bothside", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteMessages(
        messages = messages ?: throw JsonErrors.missingProperty("messages", "messages", reader),
        onBothSide = onBothSide ?: throw JsonErrors.missingProperty("onBothSide", "bothside",
          reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DeleteMessages?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfStringAdapter.toJson(writer, value.messages)
    writer.name("bothside")
    booleanAdapter.toJson(writer, value.onBothSide)
    writer.endObject()
  }

  /**
   * 36 is 21 + 14 + 1, the length of the text produced.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeleteMessages").append(')')
  }
}
