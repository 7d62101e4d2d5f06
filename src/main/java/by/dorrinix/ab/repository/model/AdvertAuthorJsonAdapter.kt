/*
 * Converts AdvertAuthor to and from a JSON object keyed id, name, online_status, avatar and
 * registered_at, handing each value to an adapter taken from Moshi. fromJson gathers fields into
 * locals while scanning the object and builds the model at the end. toJson always writes all five
 * keys in a fixed order.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.repository.model.user.OnlineStatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

import json.JsonErrors

class AdvertAuthorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvertAuthor>() {
  /**
   * selectName returns a key's index in this list, so the order here decides which branch in
   * fromJson handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "online_status",
      "avatar", "registered_at")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableOnlineStatusAdapter: JsonAdapter<OnlineStatus?> =
      moshi.adapter(OnlineStatus::class.java, emptySet(), "onlineStatus")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      emptySet(), "registeredAt")

  override fun fromJson(reader: JsonReader): AdvertAuthor {
    // id stays a nullable local so that a missing key can be detected after the scan.
    var id: Long? = null
    var name: String? = null
    var onlineStatus: OnlineStatus? = null
    var avatar: String? = null
    var registeredAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. Keys not in options return -1 and are
      // skipped, so extra server fields are ignored.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null id throws unexpectedNull here, and an absent id throws
          // missingProperty when the model is built.
          id = longAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
        }
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> onlineStatus = nullableOnlineStatusAdapter.fromJson(reader)
        3 -> avatar = nullableStringAdapter.fromJson(reader)
        4 -> registeredAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdvertAuthor(
        id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
        name = name,
        onlineStatus = onlineStatus,
        avatar = avatar,
        registeredAt = registeredAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvertAuthor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("online_status")
    nullableOnlineStatusAdapter.toJson(writer, value_.onlineStatus)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("registered_at")
    nullableDateAdapter.toJson(writer, value_.registeredAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdvertAuthor").append(')')
  }
}
