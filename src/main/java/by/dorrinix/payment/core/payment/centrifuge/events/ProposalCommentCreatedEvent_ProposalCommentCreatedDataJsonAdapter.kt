/*
 * Converts ProposalCommentCreatedData to and from a JSON object with Moshi. Each field type gets
 * its delegate adapter once, from the Moshi passed to the constructor. fromJson reads keys into
 * locals and builds the data class after the object closes. toJson writes all five keys in a fixed
 * order.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.author.Author
import by.dorrinix.payment.core.entity.proposal.Proposal
import by.dorrinix.payment.core.payment.centrifuge.events.ProposalCommentCreatedEvent.ProposalCommentCreatedData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class ProposalCommentCreatedEvent_ProposalCommentCreatedDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProposalCommentCreatedEvent.ProposalCommentCreatedData>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson must use the
     * same order: 0 is id, 3 is created_at and 4 is proposal. A key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "text", "author", "created_at", "proposal"
    )

    /**
     * javaObjectType requests the boxed java.lang.Long, which can hold the null that a JSON null
     * decodes to.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val nullableAuthorAdapter: JsonAdapter<Author?> = moshi.adapter(Author::class.java,
        emptySet(), "author")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "createdAt")

    private val nullableProposalAdapter: JsonAdapter<Proposal?> = moshi.adapter(Proposal::class.java,
        emptySet(), "proposal")

    override fun fromJson(reader: JsonReader): ProposalCommentCreatedData? {
        reader.beginObject()
        // A key absent from the input leaves its variable null, and a key sent twice keeps the
        // last value read.
        var id: Long? = null
        var text: String? = null
        var author: Author? = null
        var createdAt: Date? = null
        var proposal: Proposal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> author = nullableAuthorAdapter.fromJson(reader)
                3 -> createdAt = nullableDateAdapter.fromJson(reader)
                4 -> proposal = nullableProposalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // If the value were not skipped too, the next selectName would read the
                    // value's token as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProposalCommentCreatedData(
            id = id,
            text = text,
            author = author,
            createdAt = createdAt,
            proposal = proposal
        )
    }

    override fun toJson(writer: JsonWriter, value: ProposalCommentCreatedData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether a null pair reaches the output.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("author")
        nullableAuthorAdapter.toJson(writer, value.author)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.createdAt)
        writer.name("proposal")
        nullableProposalAdapter.toJson(writer, value.proposal)
        writer.endObject()
    }

    override fun toString(): String = buildString(76) { append("GeneratedJsonAdapter(").append("ProposalCommentCreatedEvent.ProposalCommentCreatedData").append(')') }
}
