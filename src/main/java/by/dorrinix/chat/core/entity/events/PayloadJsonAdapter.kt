/*
 * Reads and writes Payload as a JSON object with the keys user, project, feature, created_at and
 * expired_at, handing each value to an adapter Moshi supplies for its type. fromJson collects the
 * fields into locals in whatever key order they arrive and builds the Payload once the object
 * closes. toJson always names all five keys in a fixed order.
 */
package by.dorrinix.chat.core.entity.events

import by.dorrinix.chat.core.entity.message.Author
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Payload>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "project", "feature", "created_at", "expired_at")
    private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java, emptySet(), "user")
    private val nullableProjectTypeAdapter: JsonAdapter<ProjectType?> = moshi.adapter(ProjectType::class.java, emptySet(), "project")
    private val nullableFeatureBannedTypeAdapter: JsonAdapter<FeatureBannedType?> = moshi.adapter(FeatureBannedType::class.java, emptySet(), "feature")
    /**
     * This one Date adapter serves both created_at and expired_at.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Payload)"
    }

    override fun fromJson(reader: JsonReader): Payload {
        reader.beginObject()
        var user: Author? = null
        var project: ProjectType? = null
        var feature: FeatureBannedType? = null
        var createdAt: Date? = null
        var expiredAt: Date? = null
        // Keys that never appear leave their local null, so a missing field and an explicit JSON
        // null give the same Payload.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    user = nullableAuthorAdapter.fromJson(reader)
                }
                1 -> {
                    project = nullableProjectTypeAdapter.fromJson(reader)
                }
                2 -> {
                    feature = nullableFeatureBannedTypeAdapter.fromJson(reader)
                }
                3 -> {
                    createdAt = nullableDateAdapter.fromJson(reader)
                }
                4 -> {
                    expiredAt = nullableDateAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key yields -1, and its name and whole value are skipped, so extra
                    // fields, even nested objects, are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Payload(user, project, feature, createdAt, expiredAt)
    }

    override fun toJson(writer: JsonWriter, value: Payload?) {
        // A null value is rejected here; nullable Payload positions need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        nullableAuthorAdapter.toJson(writer, value.user)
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
}
