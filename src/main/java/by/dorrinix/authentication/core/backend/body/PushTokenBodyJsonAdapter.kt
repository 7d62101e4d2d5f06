/*
 * Reads and writes PushTokenBody as a JSON object with "uuid" and "token" members. Both fields use
 * a single nullable String adapter, so a missing or null member never raises an error and just
 * yields null. Unknown members are skipped. Writing always emits both names, in uuid then token
 * order.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PushTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "token")

  /**
   * Shared by both fields; the "uuid" argument only names it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  override fun toString(): String = "GeneratedJsonAdapter(PushTokenBody)"

  override fun fromJson(reader: JsonReader): PushTokenBody {
    var uuid: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)

        1 -> token = nullableStringAdapter.fromJson(reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"token":"t"} this returns PushTokenBody(uuid = null, token = "t").
    return PushTokenBody(
        uuid = uuid,
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
