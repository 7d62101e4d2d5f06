/*
 * Converts ProposalCommentDeletedData to and from a JSON object holding id and proposal, using
 * delegate adapters taken from the constructor's Moshi. fromJson tolerates missing and unknown
 * keys, and toJson rejects a null value instead of writing JSON null.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.proposal.Proposal
import by.dorrinix.payment.core.payment.centrifuge.events.ProposalCommentDeletedEvent.ProposalCommentDeletedData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProposalCommentDeletedEvent_ProposalCommentDeletedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProposalCommentDeletedEvent.ProposalCommentDeletedData>() {

    /**
     * selectName returns positions in this list, 0 for id and 1 for proposal, and the when in
     * fromJson relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "proposal")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableProposalAdapter: JsonAdapter<Proposal?> = moshi.adapter(Proposal::class.java, emptySet(), "proposal")

    override fun fromJson(reader: JsonReader): ProposalCommentDeletedData? {
        reader.beginObject()
        // Both start null, so an empty object, or one lacking either key, yields data with null
        // fields instead of an error.
        var id: Long? = null
        var proposal: Proposal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> proposal = nullableProposalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value are both consumed, so a nested object or array under
                    // an unknown key is passed over whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProposalCommentDeletedData(
            id = id,
            proposal = proposal
        )
    }

    override fun toJson(writer: JsonWriter, value: ProposalCommentDeletedData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out as id then proposal whatever the input order was, and null values follow the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("proposal")
        nullableProposalAdapter.toJson(writer, value.proposal)
        writer.endObject()
    }

    override fun toString(): String = buildString(76) { append("GeneratedJsonAdapter(").append("ProposalCommentDeletedEvent.ProposalCommentDeletedData").append(')') }
}
