/*
 * Converts SocialRegister to and from a JSON object with "session_id", a nullable string, and
 * "email", a required string. Neither field has a default, so fromJson always calls the
 * constructor directly. sessionId is null when its key is absent or null.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class SocialRegisterJsonAdapter(moshi: Moshi) : JsonAdapter<SocialRegister>() {
  private val options: JsonReader.Options = JsonReader.Options.of("session_id", "email")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * For {"email":"e"} the result has sessionId null. {"session_id":"s"} throws missingProperty for
   * email, and {"email":null} throws unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): SocialRegister {
    var sessionId: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sessionId = nullableStringAdapter.fromJson(reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialRegister(
        sessionId = sessionId,
        email = email ?: throw JsonErrors.missingProperty("email", "email", reader)
    )
  }

  /**
   * sessionId is written through the nullable adapter, so a null value becomes a JSON null,
   * subject to the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: SocialRegister?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("session_id")
    nullableStringAdapter.toJson(writer, value_.sessionId)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocialRegister)"
}
