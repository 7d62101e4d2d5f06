/*
 * Holds the payload of a proposal comment creation event. It is a data class whose five nullable
 * fields bind to snake_case JSON keys, and it is typed as a ChatEvent. The outer class only groups
 * it.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.author.Author
import by.dorrinix.payment.core.entity.proposal.Proposal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent
import java.util.Date

class ProposalCommentCreatedEvent {

    @JsonClass(generateAdapter = true)
    data class ProposalCommentCreatedData(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "text") val text: String?,
        @Json(name = "author") val author: Author?,
        @Json(name = "created_at") val createdAt: Date?,
        @Json(name = "proposal")
        val proposal: Proposal?,
    ) : ChatEvent
}
