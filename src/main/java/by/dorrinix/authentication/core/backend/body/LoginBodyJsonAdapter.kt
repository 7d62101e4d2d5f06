/*
 * Serializes LoginBody to a JSON object with "login" then "password", and parses such an object
 * back. Both members share one String adapter. Each member rejects a JSON null as soon as it is
 * read, and a member that never appears is reported after the object ends. Members outside the
 * options table are skipped.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login", "password")

  /**
   * The "login" argument is only a field name; the same adapter is reused for password too.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  override fun toString(): String = "GeneratedJsonAdapter(LoginBody)"

  override fun fromJson(reader: JsonReader): LoginBody {
    var login: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> login = stringAdapter.fromJson(reader) ?: throw unexpectedNull("login", "login", reader)


        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)


        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"login":"a"}, reading succeeds until this point, where the missing password throws.
    return LoginBody(
        login = login ?: throw missingProperty("login", "login", reader),
        password = password ?: throw missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
