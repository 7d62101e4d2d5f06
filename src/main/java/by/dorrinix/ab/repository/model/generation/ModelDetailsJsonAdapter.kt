/*
 * Converts ModelDetails to and from JSON with Moshi. It reads an object whose keys are matched by
 * their position in a fixed option list, and writes all seven keys back in that same order. One
 * child adapter per property type is resolved from the supplied Moshi instance when the adapter is
 * built, then reused on every call. While reading, a bit mask records which optional keys
 * appeared. If any is absent, the Kotlin defaults constructor is found by reflection, cached in a
 * volatile field and given that mask, so missing properties take their declared defaults.
 */
package by.dorrinix.ab.repository.model.generation

import by.dorrinix.ab.repository.model.manufacturer_model.ManufactureModelGroup
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerGenerationsCounters
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import json.JsonErrors

class ModelDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModelDetails>() {
    /**
     * selectName returns the index of the matched name in this list, so the when branches in
     * fromJson depend on this order; the JSON keys "counters" and "permissions" fill the
     * properties manufacturerGenerationsCounters and manufacturerModelPermissions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "slug", "group", "counters", "permissions", "generations")

    /**
     * Non-null adapter for id, so a JSON null here is rejected in fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by both name and slug, even though it is looked up under the label "name".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    private val nullableManufactureModelGroupAdapter: JsonAdapter<ManufactureModelGroup?> =
        moshi.adapter(
            ManufactureModelGroup::class.java,
            emptySet(),
            "group",
        )

    private val nullableManufacturerGenerationsCountersAdapter:
        JsonAdapter<ManufacturerGenerationsCounters?> =
        moshi.adapter(
            ManufacturerGenerationsCounters::class.java,
            emptySet(),
            "manufacturerGenerationsCounters",
        )

    private val nullableManufacturerModelPermissionsAdapter:
        JsonAdapter<ManufacturerModelPermissions?> =
        moshi.adapter(
            ManufacturerModelPermissions::class.java,
            emptySet(),
            "manufacturerModelPermissions",
        )

    private val nullableListOfGenerationAdapter: JsonAdapter<List<Generation>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Generation::class.java,
            ),
            emptySet(),
            "generations",
        )

    /**
     * Caches the reflected defaults constructor; volatile so a value stored by one thread is seen
     * by others, and if two threads race, each looks up the same constructor and stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ModelDetails>? = null

    override fun fromJson(reader: JsonReader): ModelDetails {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var group: ManufactureModelGroup? = null
        var manufacturerGenerationsCounters: ManufacturerGenerationsCounters? =
            null
        var manufacturerModelPermissions: ManufacturerModelPermissions? =
            null
        var generations: List<Generation>? = null
        // Starts with every bit set; bits 1 to 6 stand for name through generations and are
        // cleared when the matching key is read, while bit 0 for id is never touched because id
        // has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null id fails at once, while a missing id fails only when the object
                // is built; a repeated key overwrites the earlier value here as in every branch.
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw JsonErrors.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit JSON
                    // null replaces the declared default instead of falling back to it.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    group = nullableManufactureModelGroupAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    manufacturerGenerationsCounters =
                        nullableManufacturerGenerationsCountersAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    manufacturerModelPermissions =
                        nullableManufacturerModelPermissionsAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    generations =
                        nullableListOfGenerationAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 6 from -1 removes 126 and leaves -127, which happens only when all
        // six optional keys were present; with just id and name the mask is -3 and the reflective
        // path is taken.
        return if (mask0 == -127) {
            // All parameters with defaults are set, invoke the constructor directly
            ModelDetails(
                id =
                    id
                        ?: throw JsonErrors.missingProperty(
                            "id",
                            "id",
                            reader,
                        ),
                name = name,
                slug = slug,
                group = group,
                manufacturerGenerationsCounters = manufacturerGenerationsCounters,
                manufacturerModelPermissions = manufacturerModelPermissions,
                generations = generations,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ModelDetails> =
                this.constructorRef
                    ?: ModelDetails::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ManufactureModelGroup::class.java,
                        ManufacturerGenerationsCounters::class.java,
                        ManufacturerModelPermissions::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Set bits in mask0 tell the defaults constructor which arguments to replace with
            // their defaults; the trailing null fills the constructor-marker parameter.
            localConstructor.newInstance(
                id
                    ?: throw JsonErrors.missingProperty(
                        "id",
                        "id",
                        reader,
                    ),
                name,
                slug,
                group,
                manufacturerGenerationsCounters,
                manufacturerModelPermissions,
                generations,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ModelDetails?,
    ) {
        // This adapter never writes a JSON null for the whole object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; with Moshi's default writer settings,
        // a null value makes that name drop out of the output.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("slug")
        nullableStringAdapter.toJson(
            writer,
            value_.slug,
        )
        writer.name("group")
        nullableManufactureModelGroupAdapter.toJson(
            writer,
            value_.group,
        )
        writer.name("counters")
        nullableManufacturerGenerationsCountersAdapter.toJson(
            writer,
            value_.manufacturerGenerationsCounters,
        )
        writer.name("permissions")
        nullableManufacturerModelPermissionsAdapter.toJson(
            writer,
            value_.manufacturerModelPermissions,
        )
        writer.name("generations")
        nullableListOfGenerationAdapter.toJson(
            writer,
            value_.generations,
        )
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for ModelDetails and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ModelDetails").append(')') }
}
