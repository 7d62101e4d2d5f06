/*
 * Reads and writes AuthChannels as a JSON object with the keys "client" and "channels". Each value
 * is handed to an adapter obtained from the Moshi instance at construction. fromJson walks the
 * object once, matches keys by their index in options and skips unknown ones. toJson always writes
 * both keys, including a null client.
 */
package by.dorrinix.chat.core.entity.channels

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors

class AuthChannelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthChannels>() {
  /**
   * The position in this list is the index selectName returns, so 0 must stay client and 1 must
   * stay channels to match the when branches in fromJson.
   */
  private val options: Options = Options.of("client", "channels")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientId")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "channels")

  override fun fromJson(reader: JsonReader): AuthChannels {
    var clientId: String? = null
    var channels: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientId = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for channels fails here at once, while a missing channels key
        // fails only after endObject.
        1 -> channels = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("channels",
            "channels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthChannels(
        clientId = clientId,
        channels = channels ?: throw JsonErrors.missingProperty("channels", "channels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthChannels?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.name("channels")
    listOfStringAdapter.toJson(writer, value.channels)
    writer.endObject()
  }

  /**
   * The capacity of 34 equals the length of the built text: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthChannels").append(')') }
}
