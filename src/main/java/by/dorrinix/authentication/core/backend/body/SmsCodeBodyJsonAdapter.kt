/*
 * Reads and writes SmsCodeBody as a JSON object whose only key, "code", maps to the smsCode
 * string. fromJson ignores other keys, so {"code":"1234"} gives smsCode "1234". It throws
 * unexpectedNull when "code" is null and missingProperty when "code" never appears.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

public class SmsCodeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SmsCodeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "smsCode")

  public override fun fromJson(reader: JsonReader): SmsCodeBody {
    var smsCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> smsCode = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("smsCode", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SmsCodeBody(
        smsCode = smsCode ?: throw JsonErrors.missingProperty("smsCode", "code", reader)
    )
  }

  /**
   * Passing null throws instead of writing a JSON null; callers that need nullable output wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: SmsCodeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.smsCode)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SmsCodeBody)"
}
