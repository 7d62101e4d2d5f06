/*
 * Converts RecoveryBody to and from a JSON object with one "login" member. A null login fails
 * while that member is read, and an absent one fails once the object has been consumed. Other
 * members are skipped. Writing always emits the login name and value.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class RecoveryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("login")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "login")

  override fun toString(): String = "GeneratedJsonAdapter(RecoveryBody)"

  override fun fromJson(reader: JsonReader): RecoveryBody {
    var login: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> login = stringAdapter.fromJson(reader) ?: throw unexpectedNull("login", "login", reader)


        -1 -> {
          // Skipping both the name and the value keeps the reader aligned on the next member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"user":"x"}, the loop skips user, login stays null, and missingProperty throws.
    return RecoveryBody(
        login = login ?: throw missingProperty("login", "login", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecoveryBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login")
    stringAdapter.toJson(writer, value_.login)
    writer.endObject()
  }
}
