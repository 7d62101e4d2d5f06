/*
 * Converts ActiveBanComments to and from JSON objects with the keys project, feature and
 * expired_at. The Moshi instance passed in supplies the String and Date adapters once, at
 * construction. fromJson streams the object's members into locals in any order and builds the data
 * class at the end. toJson writes all three keys in a fixed order, including ones whose value is
 * null.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ActiveBanCommentsJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveBanComments>() {
    /**
     * Key order here sets the indices 0, 1 and 2 that selectName returns in fromJson, so
     * reordering the keys means renumbering the when branches too.
     */
    private val options: JsonReader.Options =  JsonReader.Options.of("project", "feature", "expired_at")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "project")
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "expiredAt")

    override fun toString(): String = "GeneratedJsonAdapter(ActiveBanComments)"

    override fun fromJson(reader: JsonReader): ActiveBanComments {
        reader.beginObject()
        var project: String? = null
        var feature: String? = null
        var expiredAt: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> project = nullableStringAdapter.fromJson(reader)
                1 -> feature = nullableStringAdapter.fromJson(reader)
                // The accepted date format is whatever adapter the Moshi instance has registered
                // for Date.
                2 -> expiredAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields never fail
                    // parsing, and a missing key leaves its field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActiveBanComments(
                project = project,
                feature = feature,
                expiredAt = expiredAt
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveBanComments?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("project")
        nullableStringAdapter.toJson(writer, value_.project)
        writer.name("feature")
        nullableStringAdapter.toJson(writer, value_.feature)
        writer.name("expired_at")
        nullableDateAdapter.toJson(writer, value_.expiredAt)
        writer.endObject()
    }
}
