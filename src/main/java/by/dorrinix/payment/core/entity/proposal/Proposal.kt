package by.dorrinix.payment.core.entity.proposal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key task_id maps to taskId, and both ids may be absent.
 */
@JsonClass(generateAdapter = true)
data class Proposal(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "task_id")
    val taskId: Long?,
)
