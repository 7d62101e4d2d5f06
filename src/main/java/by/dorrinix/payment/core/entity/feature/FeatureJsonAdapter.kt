/*
 * Turns a Feature into a JSON object with two optional string keys, project and name, and back.
 * fromJson reads both with one string adapter, skips any other key with its value, and leaves a
 * missing or null key as null; toJson writes both keys.
 */
package by.dorrinix.payment.core.entity.feature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {
  /**
   * A name's position in this list is what selectName returns, picking the branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("project", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "project")

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  override fun fromJson(reader: JsonReader): Feature {
    var project: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> project = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Feature(
        project = project,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: Feature?) {
    // A null Feature throws rather than being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("project")
    nullableStringAdapter.toJson(writer, value_.project)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
