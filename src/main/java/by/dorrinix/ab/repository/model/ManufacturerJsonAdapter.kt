/*
 * Converts Manufacturer to and from JSON with Moshi, matching the six keys in options and handing
 * each value to a child adapter created once in the constructor. fromJson records in a bit mask
 * which optional keys appeared. It then calls the plain constructor when all of them did, and
 * otherwise a cached reflective constructor that fills in Kotlin defaults for the rest. toJson
 * writes the six keys in the same order. The cached constructor is the adapter's only mutable
 * state.
 */
package by.dorrinix.ab.repository.model

import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelCounters
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ManufacturerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Manufacturer>() {

    /**
     * Looked up on the first read that lacks an optional key. It is volatile so other threads see
     * it, and concurrent first reads just each store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Manufacturer>? = null

    /**
     * The position of each name is the index selectName returns in fromJson, so reordering here
     * means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "slug",
        "counters",
        "permissions",
        "models"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableManufacturerModelCountersAdapter: JsonAdapter<ManufacturerModelCounters?> =
        moshi.adapter(ManufacturerModelCounters::class.java, emptySet(), "manufacturerModelCounters")

    private val nullableManufacturerModelPermissionsAdapter: JsonAdapter<ManufacturerModelPermissions?> =
        moshi.adapter(ManufacturerModelPermissions::class.java, emptySet(), "manufacturerModelPermissions")

    private val nullableListOfModelDetailsAdapter: JsonAdapter<List<ModelDetails>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ModelDetails::class.java), emptySet(), "models")

    override fun fromJson(reader: JsonReader): Manufacturer {
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        // Absent keys leave these null; only mask0 tells an absent optional key apart from an
        // explicit JSON null.
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var manufacturerModelCounters: ManufacturerModelCounters? = null
        var manufacturerModelPermissions: ManufacturerModelPermissions? = null
        var models: List<ModelDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no mask bit: an explicit null throws here, and a missing id throws when
                // the result is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Bit n matches constructor parameter n, so clearing bit 1 marks name as
                    // supplied; bit 0 belongs to id, which has no default, and is never cleared.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    manufacturerModelCounters = nullableManufacturerModelCountersAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    manufacturerModelPermissions = nullableManufacturerModelPermissionsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    models = nullableListOfModelDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -63 is -1 with bits 1 to 5 cleared (2+4+8+16+32 = 62), meaning all five optional keys
        // appeared, even as null. If only models were missing, bit 5 stays set, mask0 is -31 and
        // the else branch runs.
        if (mask0 == -63) {
            return Manufacturer(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                slug,
                manufacturerModelCounters,
                manufacturerModelPermissions,
                models
            )
        } else {
            // Some optional properties were absent: use the constructor that applies the defaults.
            val localConstructor: Constructor<Manufacturer> = this.constructorRef
                ?: Manufacturer::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, ManufacturerModelCounters::class.java,
                    ManufacturerModelPermissions::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set in mask0 makes the synthetic constructor use that parameter's
            // default instead of the passed null; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                slug,
                manufacturerModelCounters,
                manufacturerModelPermissions,
                models,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrap the adapter with nullSafe() to allow
     * it.
     */
    override fun toJson(writer: JsonWriter, value: Manufacturer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("counters")
        nullableManufacturerModelCountersAdapter.toJson(writer, value.manufacturerModelCounters)
        writer.name("permissions")
        nullableManufacturerModelPermissionsAdapter.toJson(writer, value.manufacturerModelPermissions)
        writer.name("models")
        nullableListOfModelDetailsAdapter.toJson(writer, value.models)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Manufacturer"})"
}
