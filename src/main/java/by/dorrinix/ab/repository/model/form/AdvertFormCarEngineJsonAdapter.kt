/*
 * Converts AdvertFormCarEngine to and from a JSON object with six keys. Parsing reads each present
 * key through a nullable adapter for its type and records in a bitmask which defaulted parameters
 * appeared. When all five appeared, the plain constructor is called; otherwise a reflected
 * constructor that understands defaults receives the mask and fills in the rest. That constructor
 * is looked up once and cached. Writing emits all six keys in a fixed order.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import json.JsonErrors

@Suppress("DEPRECATION")
class AdvertFormCarEngineJsonAdapter(moshi: Moshi) : JsonAdapter<AdvertFormCarEngine>() {
    @Volatile
    private var constructorRef: Constructor<AdvertFormCarEngine>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "capacity",
        "type",
        "hybrid",
        "gas",
        "power",
        "torque"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "capacity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hybrid")
    private val nullableAdvertFormCarEnginePowerAdapter: JsonAdapter<AdvertFormCarEnginePower?> = moshi.adapter(AdvertFormCarEnginePower::class.java, emptySet(), "power")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "torque")
    override fun toString(): String = "GeneratedJsonAdapter(AdvertFormCarEngine)"

    override fun fromJson(reader: JsonReader): AdvertFormCarEngine {
        reader.beginObject()
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        var capacity: Double? = null
        var type: String? = null
        var hybrid: Boolean? = null
        var gas: Boolean? = null
        var power: AdvertFormCarEnginePower? = null
        var torque: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    capacity = nullableDoubleAdapter.fromJson(reader)
                    // Any read clears the bit, even an explicit JSON null, so the parsed null is
                    // passed instead of the default. Because every default here is null, the
                    // resulting value is the same either way.
                    mask = mask and 0x1.inv()
                }
                // type is the only parameter with no default, so reading it clears no bit, and bit
                // 0x2 always stays set.
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> {
                    hybrid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    gas = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    power = nullableAdvertFormCarEnginePowerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    torque = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -62 is -1 with bits 0x1, 0x4, 0x8, 0x10 and 0x20 cleared (-1 - 61), meaning every
        // defaulted parameter was present. For example, JSON with only capacity and type leaves
        // mask at -2 and falls through to the reflected constructor.
        if (mask == -62) {
            return AdvertFormCarEngine(capacity, type, hybrid, gas, power, torque)
        }
        // Some defaulted parameters are missing, so use the constructor that fills in defaults
        val localConstructor: Constructor<AdvertFormCarEngine> = this.constructorRef
            ?: AdvertFormCarEngine::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                AdvertFormCarEnginePower::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. With mask -2,
        // hybrid, gas, power and torque get their defaults while capacity and type are used as
        // passed; the trailing null fills the marker parameter.
        return localConstructor.newInstance(capacity, type, hybrid, gas, power, torque, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AdvertFormCarEngine?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as the options list, regardless of the order in
        // which they were read.
        writer.beginObject()
        writer.name("capacity")
        nullableDoubleAdapter.toJson(writer, value.capacity)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("hybrid")
        nullableBooleanAdapter.toJson(writer, value.hybrid)
        writer.name("gas")
        nullableBooleanAdapter.toJson(writer, value.gas)
        writer.name("power")
        nullableAdvertFormCarEnginePowerAdapter.toJson(writer, value.power)
        writer.name("torque")
        nullableIntAdapter.toJson(writer, value.torque)
        writer.endObject()
    }
}
