/*
 * Converts CarReviewPermission to and from a JSON object with Moshi. fromJson walks the object's
 * keys once and matches each against the options table. It reads every value through one shared
 * nullable Boolean adapter, then builds the permission from whatever was found. toJson writes all
 * six keys in a fixed order through the same adapter. No key is required, so an empty object
 * yields a permission with every flag null.
 */
package by.dorrinix.ab.repository.model.car_review.permission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CarReviewPermissionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarReviewPermission>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for open
     * through 5 for complain, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open", "close", "edit",
            "publish", "mark", "complain")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "open")

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(CarReviewPermission): 21 + 19 + 1
     * characters.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("CarReviewPermission").append(')') }

    override fun fromJson(reader: JsonReader): CarReviewPermission {
        var open: Boolean? = null
        var close: Boolean? = null
        var edit: Boolean? = null
        var publish: Boolean? = null
        var mark: Boolean? = null
        var complain: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value, and an explicit JSON null
            // leaves the flag null, the same as an absent key.
            when (reader.selectName(options)) {
                0 -> open = nullableBooleanAdapter.fromJson(reader)
                1 -> close = nullableBooleanAdapter.fromJson(reader)
                2 -> edit = nullableBooleanAdapter.fromJson(reader)
                3 -> publish = nullableBooleanAdapter.fromJson(reader)
                4 -> mark = nullableBooleanAdapter.fromJson(reader)
                5 -> complain = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarReviewPermission(
            open = open,
            close = close,
            edit = edit,
            publish = publish,
            mark = mark,
            complain = complain
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarReviewPermission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open")
        nullableBooleanAdapter.toJson(writer, value_.open)
        writer.name("close")
        nullableBooleanAdapter.toJson(writer, value_.close)
        writer.name("edit")
        nullableBooleanAdapter.toJson(writer, value_.edit)
        writer.name("publish")
        nullableBooleanAdapter.toJson(writer, value_.publish)
        writer.name("mark")
        nullableBooleanAdapter.toJson(writer, value_.mark)
        writer.name("complain")
        nullableBooleanAdapter.toJson(writer, value_.complain)
        writer.endObject()
    }
}
