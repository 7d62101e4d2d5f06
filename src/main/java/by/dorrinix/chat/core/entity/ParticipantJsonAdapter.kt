/*
 * Reads and writes Participant JSON with Moshi by hand, in the shape of a generated adapter. The
 * constructor builds the name table and one delegate adapter per field type, once. fromJson
 * matches each incoming name against the table and hands the value to the delegate for that type.
 * toJson writes the same eight names through the same delegates. The indices in options and the
 * when branches in fromJson must stay in step.
 */
package by.dorrinix.chat.core.entity

import by.dorrinix.chat.core.entity.chat.UserBanned
import by.dorrinix.chat.core.entity.events.centrifuge.ActivityUpdatedEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Participant>() {

    /**
     * Positions here are the numbers selectName returns, from 0 for "id" through 7 for
     * "sms_validated".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name", 
            "type",
            "image",
            "link",
            "online_status",
            "active_ban",
            "sms_validated"
    )

    /**
     * javaObjectType asks for the boxed Long rather than the primitive long, so a JSON null can
     * come back as a null id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    private val nullableActivityUpdatedDataAdapter: JsonAdapter<ActivityUpdatedEvent.ActivityUpdatedData?> =
            moshi.adapter(ActivityUpdatedEvent.ActivityUpdatedData::class.java, emptySet(), "onlineStatus")

    private val nullableUserBannedAdapter: JsonAdapter<UserBanned?> =
            moshi.adapter(UserBanned::class.java, emptySet(), "activeBan")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "smsValidated")

    override fun toString(): String {
        // The capacity 33 is exactly the length of the appended text.
        return buildString(33) { append("GeneratedJsonAdapter(Participant)") }
    }

    /**
     * Every field starts as null and stays null when its key is absent. A missing key and an
     * explicit JSON null therefore give the same result, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Participant {
        var nullableLongValue: Long? = null
        var nullableStringValue: String? = null
        var nullableStringValue2: String? = null
        var nullableStringValue3: String? = null
        var nullableStringValue4: String? = null
        var nullableActivityUpdatedDataValue: ActivityUpdatedEvent.ActivityUpdatedData? = null
        var nullableUserBannedValue: UserBanned? = null
        var nullableBooleanValue: Boolean? = null

        reader.beginObject()

        // hasNext turns false at the closing brace, which endObject then consumes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nullableLongValue = nullableLongAdapter.fromJson(reader)
                1 -> nullableStringValue = nullableStringAdapter.fromJson(reader)

                2 -> nullableStringValue2 = nullableStringAdapter.fromJson(reader)

                3 -> nullableStringValue3 = nullableStringAdapter.fromJson(reader)

                4 -> nullableStringValue4 = nullableStringAdapter.fromJson(reader)

                5 -> nullableActivityUpdatedDataValue =
                        nullableActivityUpdatedDataAdapter.fromJson(reader)

                6 -> nullableUserBannedValue = nullableUserBannedAdapter.fromJson(reader)

                7 -> nullableBooleanValue = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} gives a Participant with all eight
        // properties null.
        return Participant(
                nullableLongValue,
                nullableStringValue,
                nullableStringValue2,
                nullableStringValue3,
                nullableStringValue4,
                nullableActivityUpdatedDataValue,
                nullableUserBannedValue,
                nullableBooleanValue
        )
    }

    override fun toJson(writer: JsonWriter, participant: Participant?) {
        // This adapter rejects a null Participant itself, and the message points callers to
        // nullSafe().
        if (participant == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight names are written in a fixed order even when a value is null. Whether such
        // nulls appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, participant.id)

        writer.name("name")
        nullableStringAdapter.toJson(writer, participant.name)

        writer.name("type")
        nullableStringAdapter.toJson(writer, participant.type)

        writer.name("image")
        nullableStringAdapter.toJson(writer, participant.image)

        writer.name("link")
        nullableStringAdapter.toJson(writer, participant.link)

        writer.name("online_status")
        nullableActivityUpdatedDataAdapter.toJson(writer, participant.onlineStatus)

        writer.name("active_ban")
        nullableUserBannedAdapter.toJson(writer, participant.activeBan)

        writer.name("sms_validated")
        nullableBooleanAdapter.toJson(writer, participant.smsValidated)

        writer.endObject()
    }

}
