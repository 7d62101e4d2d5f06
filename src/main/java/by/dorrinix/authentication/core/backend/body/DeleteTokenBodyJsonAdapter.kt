/*
 * Maps DeleteTokenBody to and from a JSON object with one "uuid" member. Because uuid is nullable,
 * reading never fails over a missing or null uuid. Unknown members are skipped, and writing always
 * emits the uuid name.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DeleteTokenBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteTokenBody)"

  override fun fromJson(reader: JsonReader): DeleteTokenBody {
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uuid = nullableStringAdapter.fromJson(reader)

        -1 -> {
          // Both the name and its value must be consumed so the reader stays positioned on the
          // next member.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With an empty object {} the loop never runs, and the result is DeleteTokenBody(uuid = null).
    return DeleteTokenBody(
        uuid = uuid,
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
