/*
 * Car form data in which only engine is required and non-null; every other field is optional.
 * Moshi is asked to generate the adapter.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormCar(
    val body: String?,
    val color: String?,
    val drive: String?,
    val engine: AdvertFormCarEngine,
    val modification: String?,
    val odometer: AdvertFormCarOdometer?,
    val state: String?,
    val transmission: String?,
    val year: Int?,
    val warranty: Boolean?,
    val manualControl: Boolean?,
    val vin: String?,
)
