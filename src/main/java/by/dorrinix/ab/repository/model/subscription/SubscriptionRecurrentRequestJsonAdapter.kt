/*
 * Converts SubscriptionRecurrentRequest to and from a JSON object holding one boolean, "state".
 * Reading requires "state" to be present and non-null and skips any other names. Writing always
 * emits just that one field.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionRecurrentRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubscriptionRecurrentRequest>() {
  /**
   * selectName returns 0 for "state" and -1 for any other name, which the when branches below rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "state")

  public override fun fromJson(reader: JsonReader): SubscriptionRecurrentRequest {
    var state: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws instead of falling back to false, because the target is a
          // primitive boolean.
          state = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("state", "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "state" never appeared, for example with {}, parsing fails here instead of building an
    // object.
    return SubscriptionRecurrentRequest(
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SubscriptionRecurrentRequest?) {
    // Null values are rejected, so callers needing null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    booleanAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubscriptionRecurrentRequest").append(')')
    }
}
