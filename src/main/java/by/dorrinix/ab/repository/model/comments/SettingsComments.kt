/*
 * Holds the comment settings as a nullable enabled flag, so a missing or null "enabled" gives
 * null.
 */
package by.dorrinix.ab.repository.model.comments

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsComments(
        val enabled: Boolean?
)
