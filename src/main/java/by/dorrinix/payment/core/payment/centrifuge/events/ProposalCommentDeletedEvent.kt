/*
 * Holds the payload of a proposal comment deletion event: the comment's id and its proposal, both
 * nullable and mapped to JSON keys of the same names.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.proposal.Proposal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class ProposalCommentDeletedEvent {

    @JsonClass(generateAdapter = true)
    data class ProposalCommentDeletedData(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "proposal")
        val proposal: Proposal?,
    ) : ChatEvent
}
