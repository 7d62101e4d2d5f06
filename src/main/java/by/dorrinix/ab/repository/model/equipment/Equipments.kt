/*
 * Pairs a type string with a map from string keys to equipment items, and asks Moshi to generate
 * its adapter.
 */
package by.dorrinix.ab.repository.model.equipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Equipments(
    @Json(name = "type") val type: String,
    @Json(name = "properties") val properties: Map<String, BaseEquipment>
)
