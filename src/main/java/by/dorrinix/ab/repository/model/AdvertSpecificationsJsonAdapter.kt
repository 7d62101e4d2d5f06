/*
 * Converts AdvertSpecifications to and from JSON with Moshi. fromJson maps each name to its
 * options index, reads values into nullable locals through per-type delegates, skips unknown
 * names, and calls the primary constructor directly because no parameter has a default. year is
 * the one required field: a JSON null and a missing key each raise an error. toJson writes the
 * thirteen names in the same order as options.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertSpecificationsJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertSpecifications>() {
  /**
   * Indices 0 to 12 follow this order and must stay in step with the when branches in fromJson.
   */
  private val options: Options = Options.of("body_type", "color", "drivetrain", "engine",
      "modification", "odometer", "state", "transmission", "year", "manual_control", "warranty",
      "vin", "has_vin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "body")

  private val nullableAdvertEngineAdapter: JsonAdapter<AdvertEngine?> =
      moshi.adapter<AdvertEngine?>(AdvertEngine::class.java, emptySet(), "engine")

  private val nullableAdvertOdometerAdapter: JsonAdapter<AdvertOdometer?> =
      moshi.adapter<AdvertOdometer?>(AdvertOdometer::class.java, emptySet(), "odometer")

  /**
   * This is the only non-nullable delegate, serving the required year.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "year")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "manualControl")

  override fun fromJson(reader: JsonReader): AdvertSpecifications {
    var body: String? = null
    var color: String? = null
    var drive: String? = null
    var engine: AdvertEngine? = null
    var modification: String? = null
    var odometer: AdvertOdometer? = null
    var state: String? = null
    var transmission: String? = null
    // Kept nullable so that "key never seen" can be told apart from a real value after the loop.
    var year: Int? = null
    var manualControl: Boolean? = null
    var warranty: Boolean? = null
    var vin: String? = null
    var hasVin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = nullableStringAdapter.fromJson(reader)
        1 -> color = nullableStringAdapter.fromJson(reader)
        2 -> drive = nullableStringAdapter.fromJson(reader)
        3 -> engine = nullableAdvertEngineAdapter.fromJson(reader)
        4 -> modification = nullableStringAdapter.fromJson(reader)
        5 -> odometer = nullableAdvertOdometerAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> transmission = nullableStringAdapter.fromJson(reader)
        // A JSON null for year is rejected immediately with the error from
        // JsonErrors.unexpectedNull, which names both the property and the JSON key.
        8 -> year = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("year", "year",
            reader)
        // If a key repeats, the later value overwrites the earlier one; this applies to every
        // branch.
        9 -> manualControl = nullableBooleanAdapter.fromJson(reader)
        10 -> warranty = nullableBooleanAdapter.fromJson(reader)
        11 -> vin = nullableStringAdapter.fromJson(reader)
        12 -> hasVin = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If year never appeared, JsonErrors.missingProperty is thrown while the arguments are
    // evaluated. For example, {"color":"red"} fails, while {"year":2015} succeeds with every other
    // field null.
    return AdvertSpecifications(
        body = body,
        color = color,
        drive = drive,
        engine = engine,
        modification = modification,
        odometer = odometer,
        state = state,
        transmission = transmission,
        year = year ?: throw JsonErrors.missingProperty("year", "year", reader),
        manualControl = manualControl,
        warranty = warranty,
        vin = vin,
        hasVin = hasVin
    )
  }

  override fun toJson(writer: JsonWriter, value: AdvertSpecifications?) {
    if (value == null) {
      // A null root value is refused; callers wrap the adapter with nullSafe() to accept it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body_type")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.name("drivetrain")
    nullableStringAdapter.toJson(writer, value.drive)
    writer.name("engine")
    nullableAdvertEngineAdapter.toJson(writer, value.engine)
    writer.name("modification")
    nullableStringAdapter.toJson(writer, value.modification)
    writer.name("odometer")
    nullableAdvertOdometerAdapter.toJson(writer, value.odometer)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("transmission")
    nullableStringAdapter.toJson(writer, value.transmission)
    writer.name("year")
    // year is always written as a number, because the property cannot be null.
    intAdapter.toJson(writer, value.year)
    writer.name("manual_control")
    nullableBooleanAdapter.toJson(writer, value.manualControl)
    writer.name("warranty")
    nullableBooleanAdapter.toJson(writer, value.warranty)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value.vin)
    writer.name("has_vin")
    nullableBooleanAdapter.toJson(writer, value.hasVin)
    writer.endObject()
  }

  /**
   * 42 is the length of "GeneratedJsonAdapter(AdvertSpecifications)": 20 + 1 + 20 + 1.
   */
  override fun toString(): String =  buildString(42) {
      append("GeneratedJsonAdapter").append('(').append("AdvertSpecifications")
      .append(')') }
}
