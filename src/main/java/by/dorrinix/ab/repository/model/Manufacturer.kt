/*
 * Holds one manufacturer record that Moshi reads from and writes to JSON and that can be passed
 * between Android components as a Parcelable. Only id is required; every other property defaults
 * to null, and the JSON keys counters and permissions fill differently named properties.
 */
package by.dorrinix.ab.repository.model

import android.os.Parcelable
import by.dorrinix.ab.repository.model.generation.ModelDetails
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelCounters
import by.dorrinix.ab.repository.model.manufacturer_model.ManufacturerModelPermissions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Manufacturer constructor(@JvmField val id: String,
                                    @JvmField val name: String? = null,
                                    val slug: String? = null,
                                    @Json(name = "counters")
                                    val manufacturerModelCounters: ManufacturerModelCounters? = null,
                                    @Json(name = "permissions")
                                    val manufacturerModelPermissions: ManufacturerModelPermissions? = null,
                                    @JvmField val models: List<ModelDetails>? = null) : Parcelable
