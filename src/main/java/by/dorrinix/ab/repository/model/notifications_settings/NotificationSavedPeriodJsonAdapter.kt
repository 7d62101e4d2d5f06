/*
 * Converts NotificationSavedPeriod to and from a JSON object with keys "channels" and "period",
 * passing each value to a nullable adapter taken from the Moshi instance once at construction.
 * Reading fills local variables key by key and builds the object after the closing brace. Writing
 * emits both keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.notifications_settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationSavedPeriodJsonAdapter (moshi: Moshi) : JsonAdapter<NotificationSavedPeriod> () {

  /**
   * selectName returns the index in this list, so 0 means channels and 1 means period, and the
   * when branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of ("channels", "period")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter (Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "channels")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter (String::class.java,
      emptySet(), "period")

  override fun fromJson(reader: JsonReader): NotificationSavedPeriod {
    var channels: List<String>? = null
    var period: String? = null
    reader.beginObject()
    // A key that never appears leaves its field null, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channels = nullableListOfStringAdapter.fromJson(reader)
        1 -> period = nullableStringAdapter.fromJson(reader)
        else -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationSavedPeriod(
        channels = channels,
        period = period
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationSavedPeriod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    nullableListOfStringAdapter.toJson(writer, value_.channels)
    writer.name("period")
    nullableStringAdapter.toJson(writer, value_.period)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationSavedPeriod)"
}
