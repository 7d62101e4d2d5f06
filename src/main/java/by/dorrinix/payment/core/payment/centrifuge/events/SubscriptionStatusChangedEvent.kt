/*
 * Holds the payload of a subscription status change event, typed as a ChatEvent. It carries the
 * subscription id, its new status, the related feature, and the kind and id of the entity it
 * belongs to as strings. Every field is nullable.
 */
package by.dorrinix.payment.core.payment.centrifuge.events

import by.dorrinix.payment.core.entity.feature.Feature
import by.dorrinix.payment.core.entity.subscriptions.SubscriptionStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.events.ChatEvent

class SubscriptionStatusChangedEvent {

    @JsonClass(generateAdapter = true)
    data class SubscriptionStatusChangedData(
        @Json(name = "id")
        val id: Long?,
        @Json(name = "status")
        val status: SubscriptionStatus?,
        @Json(name = "entity_type")
        val entityType: String?,
        @Json(name = "entity_id")
        val entityId: String?,
        @Json(name = "feature")
        val feature: Feature?,
    ) : ChatEvent
}
