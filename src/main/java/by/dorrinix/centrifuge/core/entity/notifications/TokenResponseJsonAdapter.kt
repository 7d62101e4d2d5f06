/*
 * Reads and writes TokenResponse as JSON with the required string keys user, timestamp and token.
 * One String adapter, taken from Moshi at construction, is shared by all three fields. Reading
 * skips unknown keys and rejects a null value as soon as it is read, while an absent key is
 * reported only after the object ends.
 */
package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "timestamp", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "user")

  override fun fromJson(reader: JsonReader): TokenResponse {
    var user: String? = null
    var timestamp: String? = null
    var token: String? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("user", "user", reader)
        1 -> timestamp = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timestamp", "timestamp", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are checked in the order user, timestamp, token, so with user and token both
    // missing the error names user.
    return TokenResponse(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenResponse?) {
    // Null values are refused; callers that need nullable output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value.user)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value.timestamp)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
  }
}
