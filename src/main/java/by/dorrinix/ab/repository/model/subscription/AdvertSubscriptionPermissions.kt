/*
 * Two optional flags read from JSON under the keys delete and recurrent.
 */
package by.dorrinix.ab.repository.model.subscription

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertSubscriptionPermissions(
    val delete: Boolean?,
    val recurrent: Boolean?
)
