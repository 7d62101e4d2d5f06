/*
 * Reads and writes AuthChannels as JSON, where the property clientId travels under the key
 * "client" and channels under "channels". Both directions delegate values to adapters fetched from
 * the Moshi instance once at construction; reading matches keys through a prebuilt options table
 * and skips unknown ones, and writing emits client first and then channels.
 */
package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AuthChannelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthChannels>() {
  /**
   * selectName returns each name's index in this table, 0 for "client" and 1 for "channels", and
   * fromJson's branches depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "channels")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "clientId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "channels")

  override fun fromJson(reader: JsonReader): AuthChannels {
    var clientId: String? = null
    var channels: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientId = nullableStringAdapter.fromJson(reader)
        // An explicit null channels value fails here, and an absent one fails after the loop;
        // {"client":null,"channels":[]} gives a null clientId and an empty list.
        1 -> channels = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channels", "channels", reader)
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
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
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

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("AuthChannels").append(')')
  }
}
