/*
 * Reads and writes AdvertLocationSite as a JSON object with the keys "id" and "name", and both
 * keys are required. fromJson matches each key against options and keeps the values in local
 * variables. It builds the object only after endObject, so an absent key fails with
 * missingProperty. toJson writes both keys in a fixed order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors.missingProperty
import json.JsonErrors.unexpectedNull

public class AdvertLocationSiteJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertLocationSite>() {
  /**
   * The key order here sets the indices that selectName returns: "id" is 0, "name" is 1, and any
   * other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): AdvertLocationSite {
    var id: Int? = null
    var name: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertLocationSite(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdvertLocationSite?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * A capacity of 40 is the exact length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * "AdvertLocationSite" and 1 for ')'.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdvertLocationSite").append(')')
    }
}
