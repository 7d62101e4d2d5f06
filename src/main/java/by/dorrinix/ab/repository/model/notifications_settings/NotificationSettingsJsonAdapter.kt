/*
 * Converts NotificationSettings to and from a JSON object with keys "channels", "periods" and
 * "values". Both list keys share one adapter for List<NotificationValue>, and the nested object
 * goes through the adapter Moshi supplies for NotificationSavedPeriod, so the parsing rules for
 * each entry live in those adapters. fromJson collects fields into locals and builds the object
 * only after endObject, while toJson always writes all three keys in the same order.
 */
package by.dorrinix.ab.repository.model.notifications_settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationSettingsJsonAdapter (moshi: Moshi) : JsonAdapter<NotificationSettings> () {

  /**
   * Index order maps to the when branches in fromJson: 0 is channels, 1 is periods and 2 is
   * values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of ("channels", "periods", "values")

  /**
   * Reused for both list fields because they share one element type.
   */
  private val nullableListOfNotificationValueAdapter: JsonAdapter<List<NotificationValue>?> =
      moshi.adapter (Types.newParameterizedType(List::class.java, NotificationValue::class.java),
          emptySet(), "channels")

  private val nullableNotificationSavedPeriodAdapter: JsonAdapter<NotificationSavedPeriod?> =
      moshi.adapter (NotificationSavedPeriod::class.java,
          emptySet(), "values")

  override fun fromJson(reader: JsonReader): NotificationSettings {
    var channels: List<NotificationValue>? = null
    var periods: List<NotificationValue>? = null
    var values: NotificationSavedPeriod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channels = nullableListOfNotificationValueAdapter.fromJson(reader)
        1 -> periods = nullableListOfNotificationValueAdapter.fromJson(reader)
        2 -> values = nullableNotificationSavedPeriodAdapter.fromJson(reader)
        else -> { // Unknown name, skip it.
          // An unknown key is skipped together with its whole value, so extra fields, even nested
          // objects or arrays, do not make parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationSettings(
        channels = channels,
        periods = periods,
        values = values
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    nullableListOfNotificationValueAdapter.toJson(writer, value_.channels)
    writer.name("periods")
    nullableListOfNotificationValueAdapter.toJson(writer, value_.periods)
    writer.name("values")
    nullableNotificationSavedPeriodAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings)"
}
