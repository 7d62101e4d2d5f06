/*
 * Converts UserBanned to and from a JSON object with four optional keys. Reading matches each name
 * against a prebuilt option table and passes the value to the adapter for that field's type.
 * Unknown keys are skipped, and fields that were not seen stay null. Writing emits all four keys
 * in a fixed order, nulls included. The two date fields share one Date adapter, while project and
 * feature each get their own adapter from Moshi.
 */
package by.dorrinix.chat.core.entity.chat

import by.dorrinix.chat.core.entity.events.FeatureBannedType
import by.dorrinix.chat.core.entity.events.ProjectType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class UserBannedJsonAdapter(moshi: Moshi) : JsonAdapter<UserBanned>() {
    private val options = JsonReader.Options.of("project", "feature", "created_at", "expired_at")

    private val nullableProjectTypeAdapter: JsonAdapter<ProjectType?> = moshi.adapter(ProjectType::class.java, emptySet(), "project")

    private val nullableFeatureBannedTypeAdapter: JsonAdapter<FeatureBannedType?> = moshi.adapter(FeatureBannedType::class.java, emptySet(), "feature")

    /**
     * Shared by created_at and expired_at.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): UserBanned {
        var project: ProjectType? = null
        var feature: FeatureBannedType? = null
        var createdAt: Date? = null
        var expiredAt: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"feature":null,"extra":1} gives a UserBanned with every field null. Index
            // 1 decodes the JSON null to null, "extra" takes the -1 branch, and the other fields
            // were never seen.
            when (reader.selectName(options)) {
                0 -> project = nullableProjectTypeAdapter.fromJson(reader)
                1 -> feature = nullableFeatureBannedTypeAdapter.fromJson(reader)
                2 -> createdAt = nullableDateAdapter.fromJson(reader)
                3 -> expiredAt = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so the loop
                    // can continue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserBanned(
                project,
                feature,
                createdAt,
                expiredAt
        )
    }

    override fun toJson(writer: JsonWriter, value: UserBanned?) {
        if (value == null) {
            // Only a non-null UserBanned can be written; wrap the adapter with nullSafe() to allow
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("project")
        nullableProjectTypeAdapter.toJson(writer, value.project)
        writer.name("feature")
        nullableFeatureBannedTypeAdapter.toJson(writer, value.feature)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("expired_at")
        nullableDateAdapter.toJson(writer, value.expiredAt)
        writer.endObject()
    }

    override fun toString(): String {
        // This is the label shown when the adapter is printed.
        return "GeneratedJsonAdapter(UserBanned)".toString()
    }
}
