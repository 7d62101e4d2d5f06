/*
 * Converts a RefreshTokenBody to and from a JSON object whose single key "token" carries the
 * refreshToken string. fromJson reads the object key by key and keeps the last "token" value seen.
 * It builds the body only after the closing brace, and toJson writes the same one key back.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class RefreshTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * Unknown keys are skipped, so {"token":"a","x":1} yields refreshToken "a". An explicit null
   * throws unexpectedNull, while {} gets through the loop and then fails with missingProperty.
   */
  public override fun fromJson(reader: JsonReader): RefreshTokenBody {
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("refreshToken", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenBody(
        refreshToken = refreshToken ?: throw JsonErrors.missingProperty("refreshToken", "token", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenBody)"
}
