/*
 * Converts a Proposal to and from a JSON object with the keys id and task_id. Both values go
 * through one nullable Long adapter. Unknown keys are skipped, and absent keys leave the field
 * null. Writing emits id, then task_id.
 */
package by.dorrinix.payment.core.entity.proposal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProposalJsonAdapter(moshi: Moshi) : JsonAdapter<Proposal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "task_id")

    /**
     * javaObjectType asks for the boxed Long type, which lets a JSON null come back as a Kotlin
     * null instead of failing on a primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Proposal {
        var id: Long? = null
        var taskId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is id and 1 is task_id, matching the order given to Options.of. Reordering
            // one list without the other would swap the fields.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> taskId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Proposal(
            id = id,
            taskId = taskId
        )
    }

    override fun toJson(writer: JsonWriter, value: Proposal?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("task_id")
        nullableLongAdapter.toJson(writer, value.taskId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Proposal)"
}
