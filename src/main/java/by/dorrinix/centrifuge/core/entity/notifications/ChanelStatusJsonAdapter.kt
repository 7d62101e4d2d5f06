/*
 * Reads and writes ChanelStatus as JSON with the keys info, sign and status, all optional. One
 * nullable String adapter serves both info and sign, and a nullable Int adapter serves status;
 * both come from the Moshi instance at construction. Reading keeps whatever keys appear, skips
 * unknown ones and never rejects a missing or null field.
 */
package by.dorrinix.centrifuge.core.entity.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChanelStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChanelStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "sign", "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "info")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null maps to a null status
   * instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  override fun fromJson(reader: JsonReader): ChanelStatus {
    var info: String? = null
    var sign: String? = null
    var status: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> info = nullableStringAdapter.fromJson(reader)
        1 -> sign = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"status":1,"x":2} yields null info and sign and a status of 1, with x skipped.
    return ChanelStatus(
        info = info,
        sign = sign,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: ChanelStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    nullableStringAdapter.toJson(writer, value.info)
    writer.name("sign")
    nullableStringAdapter.toJson(writer, value.sign)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("ChanelStatus").append(')')
  }
}
