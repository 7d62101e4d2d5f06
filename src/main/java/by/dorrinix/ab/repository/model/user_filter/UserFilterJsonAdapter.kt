/*
 * Maps UserFilter to and from JSON. The keys id and data are required, while created_at and
 * new_adverts may be absent or null. One adapter per property is taken from Moshi when the adapter
 * is built. fromJson gathers values into nullable locals while it scans names and checks the
 * required fields after endObject. toJson writes all four keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.user_filter

import advert.AdvertsOptions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors
import java.util.Date

class UserFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserFilter>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "data", "created_at",
      "new_adverts")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val advertsOptionsAdapter: JsonAdapter<AdvertsOptions> =
      moshi.adapter(AdvertsOptions::class.java, emptySet(), "advertsOptions")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "newAdverts")

  override fun fromJson(reader: JsonReader): UserFilter {
    var id: Long? = null
    var advertsOptions: AdvertsOptions? = null
    var createdAt: Date? = null
    var newAdverts: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id or data throws unexpectedNull at once, unlike an absent
        // key, which is caught only after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        1 -> advertsOptions = advertsOptionsAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
            "advertsOptions", "data", reader)
        2 -> createdAt = nullableDateAdapter.fromJson(reader)
        3 -> newAdverts = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"data":{...}} with no id arrives here with id still null and fails with
    // missingProperty for id, while a missing created_at simply stays null.
    return UserFilter(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        advertsOptions = advertsOptions ?: throw JsonErrors.missingProperty("advertsOptions", "data", reader),
        createdAt = createdAt,
        newAdverts = newAdverts
    )
  }

  override fun toJson(writer: JsonWriter, value: UserFilter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("data")
    advertsOptionsAdapter.toJson(writer, value.advertsOptions)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value.createdAt)
    writer.name("new_adverts")
    nullableIntAdapter.toJson(writer, value.newAdverts)
    writer.endObject()
  }

  /**
   * 32 is the exact length of the result: 21 for the prefix, 10 for UserFilter and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("UserFilter").append(')')
  }
}
