/*
 * Single required Boolean flag, state, serialized through a Moshi adapter.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRecurrentRequest(
    val state: Boolean
)
