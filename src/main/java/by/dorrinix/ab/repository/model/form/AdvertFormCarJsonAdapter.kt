/*
 * Maps AdvertFormCar to and from a JSON object whose keys partly differ from the property names:
 * body_type feeds body, drivetrain feeds drive and manual_control feeds manualControl. Reading
 * stores each field in a local and, after the object closes, checks that engine was present before
 * building the result. Every other field may be absent or null. Writing emits all twelve keys in
 * the same order as options.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class AdvertFormCarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdvertFormCar>() {
    /**
     * Each key's position is the index used in fromJson's when branches, so inserting a key shifts
     * every later branch number.
     */
    private val options = JsonReader.Options.of(
        "body_type",
        "color",
        "drivetrain",
        "engine",
        "modification",
        "odometer",
        "state",
        "transmission",
        "year",
        "warranty",
        "manual_control",
        "vin",
    )

    /**
     * This one instance serves all seven String fields. Its third argument is the label Moshi
     * attaches to lookup errors, so "body" is the label for each of those fields.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "body",
    )

    private val advertFormCarEngineAdapter = moshi.adapter<AdvertFormCarEngine>(
        AdvertFormCarEngine::class.java,
        emptySet(),
        "engine",
    )

    private val nullableAdvertFormCarOdometerAdapter = moshi.adapter<AdvertFormCarOdometer>(
        AdvertFormCarOdometer::class.java,
        emptySet(),
        "odometer",
    )

    /**
     * The boxed Integer type lets a JSON null for year read as null.
     */
    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "year",
    )

    /**
     * Both warranty and manual_control go through this single boxed Boolean adapter.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaObjectType,
        emptySet(),
        "warranty",
    )

    override fun fromJson(reader: JsonReader): AdvertFormCar {
        reader.beginObject()
        var body: String? = null
        var color: String? = null
        var drive: String? = null
        var engine: AdvertFormCarEngine? = null
        var modification: String? = null
        var odometer: AdvertFormCarOdometer? = null
        var state: String? = null
        var transmission: String? = null
        var year: Int? = null
        var warranty: Boolean? = null
        var manualControl: Boolean? = null
        var vin: String? = null

        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> body = nullableStringAdapter.fromJson(reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> drive = nullableStringAdapter.fromJson(reader)
                // An explicit "engine": null fails here at once with the Kotlin and JSON names,
                // while a missing key is caught only after the loop.
                3 -> engine = advertFormCarEngineAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                    "engine",
                    "engine",
                    reader,
                )
                4 -> modification = nullableStringAdapter.fromJson(reader)
                // Whatever the odometer adapter returns is stored as is, including null.
                5 -> odometer = nullableAdvertFormCarOdometerAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> transmission = nullableStringAdapter.fromJson(reader)
                8 -> year = nullableIntAdapter.fromJson(reader)
                9 -> warranty = nullableBooleanAdapter.fromJson(reader)
                10 -> manualControl = nullableBooleanAdapter.fromJson(reader)
                11 -> vin = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // This check runs after endObject, so the whole object has been consumed first. For
        // example, {"year":2010} reaches here with engine still null and throws missingProperty
        // for "engine".
        if (engine == null) {
            throw JsonErrors.missingProperty("engine", "engine", reader)
        }

        // Named arguments keep each local tied to its own property even though the JSON keys
        // differ from the property names.
        return AdvertFormCar(
            body = body,
            color = color,
            drive = drive,
            engine = engine,
            modification = modification,
            odometer = odometer,
            state = state,
            transmission = transmission,
            year = year,
            warranty = warranty,
            manualControl = manualControl,
            vin = vin,
        )
    }

    override fun toJson(writer: JsonWriter, value: AdvertFormCar?) {
        // Null input is rejected; callers must use nullSafe() to write a null car.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order. Nullable fields still get their name, so null
        // handling depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("body_type")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("drivetrain")
        nullableStringAdapter.toJson(writer, value.drive)
        writer.name("engine")
        advertFormCarEngineAdapter.toJson(writer, value.engine)
        writer.name("modification")
        nullableStringAdapter.toJson(writer, value.modification)
        writer.name("odometer")
        nullableAdvertFormCarOdometerAdapter.toJson(writer, value.odometer)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("transmission")
        nullableStringAdapter.toJson(writer, value.transmission)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value.year)
        writer.name("warranty")
        nullableBooleanAdapter.toJson(writer, value.warranty)
        writer.name("manual_control")
        nullableBooleanAdapter.toJson(writer, value.manualControl)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("AdvertFormCar")
        append(')')
    }
}
