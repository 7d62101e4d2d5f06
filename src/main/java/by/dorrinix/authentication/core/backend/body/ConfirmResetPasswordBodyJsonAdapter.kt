/*
 * Reads and writes ConfirmResetPasswordBody as a JSON object whose members are "key", "password"
 * and "repeat_password". The key goes through a nullable String adapter, so a null key and an
 * absent key both give null. The two password fields use a non-null adapter and fail on null or
 * absence. Unknown members are skipped.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ConfirmResetPasswordBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmResetPasswordBody>() {
  /**
   * Index order here fixes the when branches below: 0 is key, 1 is password, 2 is repeat_password.
   * The JSON name repeat_password maps to the repeatPassword property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "password",
      "repeat_password")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmResetPasswordBody)"

  override fun fromJson(reader: JsonReader): ConfirmResetPasswordBody {
    var key: String? = null
    var password: String? = null
    var repeatPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is kept as null rather than rejected.
        0 -> key = nullableStringAdapter.fromJson(reader)

        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password", reader)


        2 -> repeatPassword = stringAdapter.fromJson(reader) ?: throw unexpectedNull("repeatPassword", "repeat_password", reader)


        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConfirmResetPasswordBody(
        key = key,
        password = password ?: throw missingProperty("password", "password", reader),
        repeatPassword = repeatPassword ?: throw missingProperty("repeatPassword", "repeat_password",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmResetPasswordBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, so a null key appears as an explicit null unless the writer is
    // set to drop nulls.
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("repeat_password")
    stringAdapter.toJson(writer, value_.repeatPassword)
    writer.endObject()
  }
}
