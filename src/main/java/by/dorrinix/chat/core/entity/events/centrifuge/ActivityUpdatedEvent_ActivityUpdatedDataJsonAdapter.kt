/*
 * Converts ActivityUpdatedData to and from a JSON object with the keys last_activity, status and
 * userId. The snake_case key last_activity fills the lastActivity property, and status is decoded
 * by Moshi's adapter for the Status enum. userId lives in the serial field inherited from
 * ChatEventBase rather than in the constructor.
 */
package by.dorrinix.chat.core.entity.events.centrifuge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ActivityUpdatedEvent_ActivityUpdatedDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityUpdatedEvent.ActivityUpdatedData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("last_activity", "status", "userId")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastActivity")
    private val nullableStatusAdapter: JsonAdapter<ActivityUpdatedEvent.Status?> = moshi.adapter(ActivityUpdatedEvent.Status::class.java, emptySet(), "status")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ActivityUpdatedEvent.ActivityUpdatedData)"
    }

    override fun fromJson(reader: JsonReader): ActivityUpdatedEvent.ActivityUpdatedData {
        reader.beginObject()
        var lastActivity: Date? = null
        var status: ActivityUpdatedEvent.Status? = null
        var userId: Long? = null
        // Distinguishes a missing userId, which leaves serial untouched, from one present with a
        // null value, which sets serial to null.
        var hasUserId = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lastActivity = nullableDateAdapter.fromJson(reader)
                }
                1 -> {
                    status = nullableStatusAdapter.fromJson(reader)
                }
                2 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    hasUserId = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes status first, so the locals are passed in the reverse of the order
        // the keys are listed in.
        return ActivityUpdatedEvent.ActivityUpdatedData(status, lastActivity).also {
            if (hasUserId) it.serial = userId
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityUpdatedEvent.ActivityUpdatedData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("last_activity")
        nullableDateAdapter.toJson(writer, value.lastActivity)

        writer.name("status")
        nullableStatusAdapter.toJson(writer, value.status)

        writer.name("userId")
        // userId always comes from serial, and the keys are named in the fixed order
        // last_activity, status, userId whatever order the input had.
        nullableLongAdapter.toJson(writer, value.serial)

        writer.endObject()
    }
}
