/*
 * Converts OnlineStatus to and from a JSON object with the keys is_online and last_activity_at.
 * Each value goes through a nullable adapter taken once from the given Moshi when the adapter is
 * built. fromJson fills locals as names match and builds the object after endObject, while toJson
 * writes both keys every time, with null values included.
 */
package by.dorrinix.ab.repository.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class OnlineStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnlineStatus>() {

  /**
   * The index order here fixes the when branches in fromJson: 0 is is_online and 1 is
   * last_activity_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_online", "last_activity_at")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOnline")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "lastActivityAt")

  override fun fromJson(reader: JsonReader): OnlineStatus {
    var isOnline: Boolean? = null
    var lastActivityAt: Date? = null
    reader.beginObject()
    // An absent key leaves its local null, and a repeated key keeps its last value because each
    // branch just reassigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isOnline = nullableBooleanAdapter.fromJson(reader)
        1 -> lastActivityAt = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OnlineStatus(
        isOnline = isOnline,
        lastActivityAt = lastActivityAt
    )
  }

  override fun toJson(writer: JsonWriter, value: OnlineStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_online")
    nullableBooleanAdapter.toJson(writer, value.isOnline)
    writer.name("last_activity_at")
    nullableDateAdapter.toJson(writer, value.lastActivityAt)
    writer.endObject()
  }

  /**
   * The capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("OnlineStatus").append(')')
  }
}
