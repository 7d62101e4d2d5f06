/*
 * Converts FeatureLimit to and from a JSON object with the optional integer keys "min" and "max".
 * Reading skips unknown names and never fails on missing or null values. Writing always emits both
 * keys.
 */
package by.dorrinix.ab.repository.model.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class FeatureLimitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureLimit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

  /**
   * A boxed Int adapter that accepts JSON null, and it is shared by both fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "min")

  public override fun fromJson(reader: JsonReader): FeatureLimit {
    var min: Int? = null
    var max: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null and an absent key both leave the value null, so {"max":3} gives min null
          // and max 3.
          min = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          max = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureLimit(
        min = min,
        max = max
    )
  }

  /**
   * Both keys are written even when null, and a null FeatureLimit throws.
   */
  public override fun toJson(writer: JsonWriter, value_: FeatureLimit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    nullableIntAdapter.toJson(writer, value_.min)
    writer.name("max")
    nullableIntAdapter.toJson(writer, value_.max)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeatureLimit").append(')')
    }
}
