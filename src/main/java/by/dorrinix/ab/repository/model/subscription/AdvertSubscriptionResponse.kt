/*
 * Top-level wrapper whose subscriptions list may be absent or null.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertSubscriptionResponse(
    val subscriptions: List<AdvertSubscription>?
)
