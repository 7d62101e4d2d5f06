/*
 * Converts ConfirmRegistrationBody to and from a JSON object with a single "key" member. Reading
 * matches member names against a prebuilt options table and skips unknown members. It rejects a
 * null or absent key. Writing emits the key through the same String adapter.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ConfirmRegistrationBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmRegistrationBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmRegistrationBody)"

  override fun fromJson(reader: JsonReader): ConfirmRegistrationBody {
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)


        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is only detected here, after the whole object has been consumed.
    return ConfirmRegistrationBody(
        key = key ?: throw missingProperty("key", "key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmRegistrationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
