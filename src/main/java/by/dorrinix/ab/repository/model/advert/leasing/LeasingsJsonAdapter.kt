/*
 * Converts Leasings to and from a JSON object whose keys are common and exclusive, which differ
 * from the Kotlin property names commonLeasings and exclusiveLeasings. Both keys share one
 * List<Leasing> adapter, so the Leasing adapter reads each array element in turn. Either key may
 * be absent or null, which leaves that list null.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasingsJsonAdapter(moshi: Moshi) : JsonAdapter<Leasings>() {
  /**
   * These strings decide which JSON keys are read, so changing them, not the property names,
   * changes the expected JSON.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("common", "exclusive")

  private val nullableListOfLeasingAdapter: JsonAdapter<List<Leasing>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Leasing::class.java), emptySet(),
      "commonLeasings")

  override fun fromJson(reader: JsonReader): Leasings {
    var commonLeasings: List<Leasing>? = null
    var exclusiveLeasings: List<Leasing>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> commonLeasings = nullableListOfLeasingAdapter.fromJson(reader)
        1 -> exclusiveLeasings = nullableListOfLeasingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Leasings(
        commonLeasings = commonLeasings,
        exclusiveLeasings = exclusiveLeasings
    )
  }

  override fun toJson(writer: JsonWriter, value_: Leasings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The lists are written under the same short keys that options reads, so fromJson can read
    // this output back.
    writer.name("common")
    nullableListOfLeasingAdapter.toJson(writer, value_.commonLeasings)
    writer.name("exclusive")
    nullableListOfLeasingAdapter.toJson(writer, value_.exclusiveLeasings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Leasings)"
}
