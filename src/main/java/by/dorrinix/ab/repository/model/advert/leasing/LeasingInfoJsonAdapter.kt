/*
 * Reads and writes LeasingInfo as a JSON object whose four keys are each optional and nullable.
 * fromJson starts every field at null, fills whichever known keys appear and skips the others, so
 * an empty object {} yields a LeasingInfo of four nulls. toJson writes the four keys in a fixed
 * order. Whether null values are emitted is left to the writer's serializeNulls setting.
 */
package by.dorrinix.ab.repository.model.advert.leasing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LeasingInfo>() {
  /**
   * JSON keys "unp" and "message" feed unp and message; positions pair with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "link", "unp", "message")

  /**
   * One nullable String adapter serves all four fields, even though it is requested under the name
   * image.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  override fun fromJson(reader: JsonReader): LeasingInfo {
    var image: String? = null
    var link: String? = null
    var unp: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is accepted and stored as null, unlike the required fields of
        // LeasingBidModel.
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> link = nullableStringAdapter.fromJson(reader)
        2 -> unp = nullableStringAdapter.fromJson(reader)
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LeasingInfo(
        image = image,
        link = link,
        unp = unp,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: LeasingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    // Written back under "unp" and "message", so a round trip keeps the same key names.
    writer.name("unp")
    nullableStringAdapter.toJson(writer, value_.unp)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LeasingInfo)"
}
