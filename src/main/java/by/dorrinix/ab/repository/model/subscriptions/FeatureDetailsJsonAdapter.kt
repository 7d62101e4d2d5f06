/*
 * Converts FeatureDetails to and from a JSON object with the optional string keys "id" and
 * "title". Reading skips unknown names and never fails on missing or null fields. Writing emits
 * both keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeatureDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  /**
   * A single nullable String adapter serves both fields, so a JSON null is accepted for either
   * one.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): FeatureDetails {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so {} yields FeatureDetails with a null id and a null title.
    return FeatureDetails(
        id = id,
        title = title
    )
  }

  /**
   * Both names are written even when their values are null, and a null FeatureDetails throws.
   */
  public override fun toJson(writer: JsonWriter, value_: FeatureDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeatureDetails").append(')')
    }
}
