/*
 * Maps AdvertOptionCarDeeplink to a JSON object with the keys "manufacturer", "model" and
 * "generation". Only "manufacturer" is required, and "model" and "generation" stay null when they
 * are absent or null. Each key picks one of three delegate adapters, which are taken from the
 * Moshi instance once, at construction. fromJson builds the object only after it has read the
 * whole JSON object, so the order of keys in the input does not matter.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

public class AdvertOptionCarDeeplinkJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdvertOptionCarDeeplink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("manufacturer", "model",
      "generation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "manufacturer")

  /**
   * The boxed Integer type lets this adapter return null, unlike intAdapter, which is built on the
   * primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "model")

  /**
   * The list elements must use a boxed type because a Java generic cannot take a primitive. The
   * JSON key "generation" fills the property generations.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter<List<Int>?>(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "generations")

  public override fun fromJson(reader: JsonReader): AdvertOptionCarDeeplink {
    var manufacturer: Int? = null
    var model: Int? = null
    var generations: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          manufacturer = intAdapter.fromJson(reader) ?: throw unexpectedNull("manufacturer",
              "manufacturer", reader)
        }
        1 -> {
          model = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          generations = nullableListOfIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertOptionCarDeeplink(
        manufacturer = manufacturer ?: throw missingProperty("manufacturer", "manufacturer",
            reader),
        model = model,
        generations = generations
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdvertOptionCarDeeplink?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacturer")
    intAdapter.toJson(writer, value_.manufacturer)
    writer.name("model")
    nullableIntAdapter.toJson(writer, value_.model)
    // The singular JSON key is also used when writing, so the output reads back through fromJson.
    writer.name("generation")
    nullableListOfIntAdapter.toJson(writer, value_.generations)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AdvertOptionCarDeeplink").append(')')
    }
}
