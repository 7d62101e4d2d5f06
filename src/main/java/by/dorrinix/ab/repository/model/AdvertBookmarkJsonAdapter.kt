/*
 * Reads and writes AdvertBookmark as a JSON object holding one advert_id string, skipping any
 * other keys.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import json.JsonErrors

class AdvertBookmarkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertBookmark>() {
  private val options: JsonReader.Options = JsonReader.Options.of("advert_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "advertId")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AdvertBookmark").append(')')
  }

  override fun fromJson(reader: JsonReader): AdvertBookmark {
    var advertId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // advert_id is required. A JSON null throws unexpectedNull here, and an object without
          // the key throws missingProperty once it has been read.
          advertId = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("advertId",
              "advert_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertBookmark(
        advertId = advertId ?: throw JsonErrors.missingProperty("advertId", "advert_id", reader)
    )
  }

  /**
   * Output is always an object with exactly the advert_id key, so a bookmark for id 42 becomes
   * {"advert_id":"42"}.
   */
  override fun toJson(writer: JsonWriter, value_: AdvertBookmark?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("advert_id")
    stringAdapter.toJson(writer, value_.advertId)
    writer.endObject()
  }
}
