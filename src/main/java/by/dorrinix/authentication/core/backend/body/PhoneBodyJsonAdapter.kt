/*
 * Converts PhoneBody to and from a JSON object with one "phone" member. Reading rejects a null
 * phone immediately and an absent one after the object closes. Unknown members are skipped.
 * Writing always emits the phone name and value.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class PhoneBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  override fun toString(): String = "GeneratedJsonAdapter(PhoneBody)"

  override fun fromJson(reader: JsonReader): PhoneBody {
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If "phone" appears twice, each read overwrites the last one, so the final value wins.
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone", "phone",
            reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhoneBody(
        phone = phone ?: throw missingProperty("phone", "phone", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneBody?) {
    // Null values must be handled by wrapping the adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }
}
