/*
 * Converts UserFilters to and from a JSON object with six required keys. Adapters for each list
 * type and for the settings object are resolved from Moshi once, in the constructor. fromJson
 * stores each matched key in a nullable local and rejects explicit nulls at once. After endObject
 * it rejects any key that never appeared. toJson writes the keys in the same fixed order, and
 * regions and cities share one adapter.
 */
package by.dorrinix.ab.repository.model.user_filter

import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSettings
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class UserFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<UserFilters>() {
  /**
   * These positions are the indices selectName returns and must stay aligned with the when
   * branches in fromJson, from filters at 0 to notifications_settings at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "filters", "models", "generations", "regions", "cities", "notifications_settings")

  /**
   * Types.newParameterizedType builds the List<UserFilter> type, so Moshi resolves a list adapter
   * whose elements go through UserFilter's own adapter.
   */
  private val mutableListOfUserFilterAdapter: JsonAdapter<List<UserFilter>> =
            moshi.adapter<List<UserFilter>>(
            Types.newParameterizedType(List::class.java, UserFilter::class.java), emptySet(), "filters")

  private val listOfModelDetailsAdapter: JsonAdapter<List<ModelDetails>> =
        moshi.adapter<List<ModelDetails>>(
        Types.newParameterizedType(List::class.java, ModelDetails::class.java), emptySet(), "models"
        )

  private val listOfGenerationAdapter: JsonAdapter<List<Generation>> =
      moshi.adapter<List<Generation>>(
          Types.newParameterizedType(List::class.java, Generation::class.java), emptySet(),
          "generations")

  /**
   * This adapter serves both regions and cities, since both are List<Dictionary>. The "regions"
   * name passed here does not limit it to that key.
   */
  private val listOfDictionaryAdapter: JsonAdapter<List<Dictionary>> =
      moshi.adapter<List<Dictionary>>(
          Types.newParameterizedType(List::class.java, Dictionary::class.java), emptySet(), "regions")

  private val notificationSettingsAdapter: JsonAdapter<NotificationSettings> =
      moshi.adapter(NotificationSettings::class.java, emptySet(), "notificationsSettings")

  /**
   * 33 matches the length of the result: 21 for the prefix, 11 for UserFilters and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("UserFilters").append(')')
  }

  override fun fromJson(reader: JsonReader): UserFilters {
    var filters: List<UserFilter>? = null
    var models: List<ModelDetails>? = null
    var generations: List<Generation>? = null
    var regions: List<Dictionary>? = null
    var cities: List<Dictionary>? = null
    var notificationSettings: NotificationSettings? = null
    reader.beginObject()
    // When a key repeats, the later value replaces the earlier one, because each branch simply
    // reassigns its local.
    while (reader.hasNext()) {
      @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
      when (reader.selectName(options)) {
        // Each ?: throw fires only for an explicit JSON null, and it reports the Kotlin property
        // name first and the JSON key second.
        0 -> filters = mutableListOfUserFilterAdapter.fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("filters", "filters", reader)
        1 -> models = listOfModelDetailsAdapter.fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("models", "models", reader)
        2 -> generations = listOfGenerationAdapter.fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("generations", "generations", reader)
        3 -> regions = listOfDictionaryAdapter.fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("regions", "regions", reader)
        4 -> cities = listOfDictionaryAdapter.fromJson(reader)
                ?: throw JsonErrors.unexpectedNull("cities", "cities", reader)
        5 -> notificationSettings = notificationSettingsAdapter.fromJson(reader)
            ?: throw JsonErrors.unexpectedNull("notificationsSettings",
                    "notifications_settings", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the loop because keys may arrive in any order. For
    // example, an object with every key except cities fails here with missingProperty for cities.
    reader.endObject()
    return UserFilters(
        filters = filters ?: throw JsonErrors.missingProperty("filters", "filters", reader),
        models = models ?: throw JsonErrors.missingProperty("models", "models", reader),
        generations = generations ?: throw JsonErrors.missingProperty("generations", "generations", reader),
        regions = regions ?: throw JsonErrors.missingProperty("regions", "regions", reader),
        cities = cities ?: throw JsonErrors.missingProperty("cities", "cities", reader),
        notificationsSettings = notificationSettings ?: throw JsonErrors
                .missingProperty("notificationsSettings", "notifications_settings", reader)
    )
  }

  /**
   * Mirrors fromJson: a null UserFilters is refused, and all six names are always written, so
   * every key fromJson requires is present in the output.
   */
  override fun toJson(writer: JsonWriter, value: UserFilters?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filters")
    mutableListOfUserFilterAdapter.toJson(writer, value.filters)
    writer.name("models")
    listOfModelDetailsAdapter.toJson(writer, value.models)
    writer.name("generations")
    listOfGenerationAdapter.toJson(writer, value.generations)
    writer.name("regions")
    listOfDictionaryAdapter.toJson(writer, value.regions)
    writer.name("cities")
    listOfDictionaryAdapter.toJson(writer, value.cities)
    writer.name("notifications_settings")
    notificationSettingsAdapter.toJson(writer, value.notificationsSettings)
    writer.endObject()
  }
}
