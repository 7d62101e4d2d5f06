/*
 * Converts Adverts to and from JSON with the keys adverts, total, user and page. Each field gets
 * its own adapter from Moshi at construction. fromJson collects values into nullable locals and
 * builds the object after the closing brace. adverts, total and page are required and rejected
 * when null, while user may be absent or null.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertsJsonAdapter(moshi: Moshi) : JsonAdapter<Adverts>() {
  private val options = JsonReader.Options.of("adverts", "total", "user", "page")

  /**
   * A List<Advert> type has to be built with Types.newParameterizedType, because a class literal
   * alone carries no element type.
   */
  private val listOfAdvertAdapter: JsonAdapter<List<Advert>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(),
      "adverts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "advertsCount")

  private val nullableAdvertAuthorAdapter: JsonAdapter<AdvertAuthor?> =
      moshi.adapter(AdvertAuthor::class.java, emptySet(), "user")

  private val pageAdapter: JsonAdapter<Page> = moshi.adapter(Page::class.java, emptySet(), "page")

  override fun fromJson(reader: JsonReader): Adverts {
    var adverts: List<Advert>? = null
    var advertsCount: Int? = null
    var user: AdvertAuthor? = null
    var page: Page? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted; only a JSON null throws here.
        0 -> adverts = listOfAdvertAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("adverts", "adverts", reader)
        1 -> advertsCount = intAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("advertsCount", "total", reader)
        // Unlike the other keys, user keeps whatever the adapter returns, so "user": null and a
        // missing user both give null.
        2 -> user = nullableAdvertAuthorAdapter.fromJson(reader)
        3 -> page = pageAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("page", "page", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run here, after the whole object is read. For example, {"adverts":
    // [], "page": {...}} throws for advertsCount, reported under the JSON name total.
    return Adverts(
        adverts = adverts ?: throw JsonErrors.missingProperty("adverts", "adverts", reader),
        advertsCount = advertsCount ?: throw JsonErrors.missingProperty("advertsCount", "total", reader),
        user = user,
        page = page ?: throw JsonErrors.missingProperty("page", "page", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Adverts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adverts")
    listOfAdvertAdapter.toJson(writer, value_.adverts)
    writer.name("total")
    intAdapter.toJson(writer, value_.advertsCount)
    writer.name("user")
    nullableAdvertAuthorAdapter.toJson(writer, value_.user)
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Adverts").append(')')
    }
}
