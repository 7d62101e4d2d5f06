/*
 * Groups a user's saved filters with the model, generation, region and city lists and the
 * notification settings read from the same JSON object. Every property is required and non-null,
 * and properties without @Json use their own names as keys.
 */
package by.dorrinix.ab.repository.model.user_filter

import by.dorrinix.ab.repository.model.Dictionary
import by.dorrinix.ab.repository.model.generation.Generation
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.repository.model.notifications_settings.NotificationSettings
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserFilters(
    @JvmField val filters: List<UserFilter>,
    val models: List<ModelDetails>,
    val generations: List<Generation>,
    val regions: List<Dictionary>,
    val cities: List<Dictionary>,
    @Json(name = "notifications_settings") @JvmField val notificationsSettings: NotificationSettings
)
