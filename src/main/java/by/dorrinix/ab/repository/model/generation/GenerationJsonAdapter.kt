/*
 * Reads and writes Generation as JSON with Moshi, mapping the keys "permissions", "year" and
 * "images" onto manufacturerModelPermissions, advertsOptionRange and advertImage. fromJson
 * collects values into locals and records in a bitmask which optional keys appeared. If all of
 * them did, it calls the ordinary constructor; otherwise it calls Kotlin's default-argument
 * constructor through reflection so that absent properties take their declared defaults. That
 * reflective constructor is looked up once and cached in constructorRef for later reads.
 */
package by.dorrinix.ab.repository.model.generation

import by.dorrinix.ab.activity.advert.controller.model.ToStringHelper
import by.dorrinix.ab.repository.model.AdvertImage
import by.dorrinix.ab.repository.model.AdvertsOptionRange
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import json.JsonErrors

public class GenerationJsonAdapter(moshi: Moshi) : JsonAdapter<Generation>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableManufacturerModelPermissionsAdapter: JsonAdapter<ManufacturerModelPermissions?>
    private val nullableAdvertsOptionRangeAdapter: JsonAdapter<AdvertsOptionRange?>
    private val nullableAdvertImageAdapter: JsonAdapter<AdvertImage?>

    @Volatile
    private var constructorRef: Constructor<Generation>? = null

    init {
        val fields: Set<Annotation> = emptySet()
        // The index in this list is the branch number in fromJson: 0 id, 1 name, 2 slug, 3
        // permissions, 4 year, 5 images; any other key yields -1.
        options = JsonReader.Options.of("id", "name", "slug", "permissions", "year", "images")
        stringAdapter = moshi.adapter(String::class.java, fields, "id")
        nullableStringAdapter = moshi.adapter(String::class.java, fields, "name")
        nullableManufacturerModelPermissionsAdapter = moshi.adapter(ManufacturerModelPermissions::class.java, fields, "manufacturerModelPermissions")
        nullableAdvertsOptionRangeAdapter = moshi.adapter(AdvertsOptionRange::class.java, fields, "advertsOptionRange")
        nullableAdvertImageAdapter = moshi.adapter(AdvertImage::class.java, fields, "advertImage")
    }

    public override fun fromJson(reader: JsonReader): Generation {
        var name: String? = null
        var slug: String? = null
        var manufacturerModelPermissions: ManufacturerModelPermissions? = null
        var advertsOptionRange: AdvertsOptionRange? = null
        var advertImage: AdvertImage? = null

        reader.beginObject()
        // A bit still set marks an optional property absent from the JSON, left to its default value
        var mask = -1
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id is required: an explicit null fails immediately, while a missing id is
                    // reported only after the object is closed, in either construction path.
                    id = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // Bit n of the mask belongs to constructor parameter n, so name clears bit 1
                    // (value 2) and images clears bit 5 (value 32). Bit 0 for id is never cleared
                    // because id has no default. A property given as an explicit null still clears
                    // its bit and stays null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    manufacturerModelPermissions = nullableManufacturerModelPermissionsAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    advertsOptionRange = nullableAdvertsOptionRangeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    advertImage = nullableAdvertImageAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 to 5 removes 2+4+8+16+32 = 62 from -1 (all bits set), which gives -63.
        // For {"id":"a","name":"b"} only bit 1 is cleared, the mask is -3, and the slower path
        // below runs.
        if (mask == -63) {
            // every optional property was present
            return Generation(
                id = id ?: throw JsonErrors.missingProperty("id", "id", reader),
                name = name,
                slug = slug,
                manufacturerModelPermissions = manufacturerModelPermissions,
                advertsOptionRange = advertsOptionRange,
                advertImage = advertImage,
            )
        }
        // The parameter list must match the default-argument constructor exactly: the six
        // properties in declaration order, then the int mask and the marker type. Any mismatch
        // makes the lookup fail at runtime.
        val localConstructor: Constructor<Generation> = this.constructorRef
            ?: Generation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                ManufacturerModelPermissions::class.java,
                AdvertsOptionRange::class.java,
                AdvertImage::class.java,
                Int::class.javaPrimitiveType,
                JsonErrors.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Passes the mask so the constructor replaces every parameter whose bit is still set with
        // its default, followed by null for the marker argument.
        return localConstructor.newInstance(
            id ?: throw JsonErrors.missingProperty("id", "id", reader),
            name,
            slug,
            manufacturerModelPermissions,
            advertsOptionRange,
            advertImage,
            mask,
            null,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Generation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each of the six keys is named on every call, under the JSON names from the option table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("permissions")
        nullableManufacturerModelPermissionsAdapter.toJson(writer, value_.manufacturerModelPermissions)
        writer.name("year")
        nullableAdvertsOptionRangeAdapter.toJson(writer, value_.advertsOptionRange)
        writer.name("images")
        nullableAdvertImageAdapter.toJson(writer, value_.advertImage)
        writer.endObject()
    }

    public override fun toString(): String = ToStringHelper.build(32, "GeneratedJsonAdapter(Generation)", "toString(...)")
}
