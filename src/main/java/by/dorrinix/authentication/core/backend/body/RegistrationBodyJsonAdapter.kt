/*
 * Maps RegistrationBody to and from a JSON object with the keys "email", "password" and
 * "repeat_password"; the last differs from the Kotlin name repeatPassword. All three values are
 * required strings. fromJson collects them into locals in any key order and builds the body after
 * endObject, and toJson writes them back in a fixed order.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class RegistrationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "repeat_password")

  /**
   * One String adapter serves all three fields; the label passed to the lookup is just the first
   * field's name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): RegistrationBody {
    var email: String? = null
    var password: String? = null
    var repeatPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, so 2 means "repeat_password" and -1 marks a key
      // to skip; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("email", "email", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("password", "password", reader)
        2 -> repeatPassword = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("repeatPassword", "repeat_password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both password and
    // repeat_password fails on password first.
    return RegistrationBody(
        email = email ?: throw JsonErrors.missingProperty("email", "email", reader),
        password = password ?: throw JsonErrors.missingProperty("password", "password", reader),
        repeatPassword = repeatPassword ?: throw JsonErrors.missingProperty("repeatPassword", "repeat_password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RegistrationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("repeat_password")
    stringAdapter.toJson(writer, value_.repeatPassword)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RegistrationBody)"
}
