/*
 * Reads and writes UserRefreshCredentials as a JSON object with the keys access_token and
 * expires_in. The token goes through Moshi's String adapter and the expiry through whatever Date
 * adapter the given Moshi supplies. Both fields are required, so a null value or an absent key
 * throws instead of producing an object.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class UserRefreshCredentialsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserRefreshCredentials>() {
  /**
   * Index order here is the case order in fromJson: 0 is access_token and 1 is expires_in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "expiresIn")

  override fun fromJson(reader: JsonReader): UserRefreshCredentials {
    var accessToken: String? = null

    var expiresIn: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)

        1 -> expiresIn = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after the whole object is read. A key seen twice keeps its
    // last value, so "a" then "b" gives "b".
    return UserRefreshCredentials(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRefreshCredentials?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("expires_in")
    dateAdapter.toJson(writer, value.expiresIn)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UserRefreshCredentials)"
}
