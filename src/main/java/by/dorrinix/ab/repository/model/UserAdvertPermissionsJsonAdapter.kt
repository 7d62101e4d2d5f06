/*
 * Maps UserAdvertPermissions to and from a JSON object keyed "up", "open", "close" and "edit".
 * Reading matches each key to its slot in the option table and stores the decoded Boolean in the
 * matching local. The object is built only after endObject, so an absent key leaves its flag null
 * rather than false. Writing emits all four keys in a fixed order.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAdvertPermissionsJsonAdapter(moshi: Moshi) : JsonAdapter<UserAdvertPermissions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("up", "open", "close", "edit")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "up")

    override fun fromJson(reader: JsonReader): UserAdvertPermissions {
        var up: Boolean? = null
        var `open`: Boolean? = null
        var close: Boolean? = null
        var edit: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order in options, so adding a field means extending both the
            // table and these branches together.
            when (reader.selectName(options)) {
                0 -> up = nullableBooleanAdapter.fromJson(reader)
                1 -> `open` = nullableBooleanAdapter.fromJson(reader)
                2 -> close = nullableBooleanAdapter.fromJson(reader)
                3 -> edit = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserAdvertPermissions(
            up = up,
            open = `open`,
            close = close,
            edit = edit
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserAdvertPermissions?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("up")
        nullableBooleanAdapter.toJson(writer, value.up)
        writer.name("open")
        nullableBooleanAdapter.toJson(writer, value.`open`)
        writer.name("close")
        nullableBooleanAdapter.toJson(writer, value.close)
        writer.name("edit")
        nullableBooleanAdapter.toJson(writer, value.edit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserAdvertPermissions)"
}
