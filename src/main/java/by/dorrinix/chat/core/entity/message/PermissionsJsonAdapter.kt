/*
 * Converts Permissions to and from a JSON object that uses snake_case keys for the two delete
 * flags and plain names for the rest. All four flags are required. fromJson collects them in any
 * order, rejects an explicit null at once, and rejects a missing key after the object closes. One
 * Boolean adapter serves every field, and toJson writes them in a fixed order.
 */
package by.dorrinix.chat.core.entity.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.JsonErrors

class PermissionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Permissions>() {
    /**
     * The option order must match the when branches below: 0 is complain, 1 is edit, 2 is
     * delete_oneside and 3 is delete_bothside.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("complain", "edit", "delete_oneside", "delete_bothside")

    /**
     * The primitive Boolean class is used here, unlike the boxed type chosen where a field is
     * nullable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "complain")

    override fun fromJson(reader: JsonReader): Permissions {
        var complain: Boolean? = null
        var edit: Boolean? = null
        var deleteOneside: Boolean? = null
        var deleteBothside: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> complain = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("complain", "complain", reader)
                1 -> edit = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("edit", "edit", reader)
                2 ->
                    deleteOneside =
                        booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deleteOneside", "delete_oneside", reader)
                3 ->
                    deleteBothside =
                        booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("deleteBothside", "delete_bothside", reader)
                -1 -> {
                    // Any unmatched key is skipped, including the camelCase spelling
                    // deleteOneside, so that spelling is silently ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object that lacks both edit and delete_oneside
        // reports edit first.
        return Permissions(
            complain ?: throw JsonErrors.missingProperty("complain", "complain", reader),
            edit ?: throw JsonErrors.missingProperty("edit", "edit", reader),
            deleteOneside ?: throw JsonErrors.missingProperty("deleteOneside", "delete_oneside", reader),
            deleteBothside ?: throw JsonErrors.missingProperty("deleteBothside", "delete_bothside", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Permissions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("complain")
        booleanAdapter.toJson(writer, value_.complain)
        writer.name("edit")
        booleanAdapter.toJson(writer, value_.edit)
        writer.name("delete_oneside")
        booleanAdapter.toJson(writer, value_.deleteOneside)
        writer.name("delete_bothside")
        booleanAdapter.toJson(writer, value_.deleteBothside)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Permissions)"
}
