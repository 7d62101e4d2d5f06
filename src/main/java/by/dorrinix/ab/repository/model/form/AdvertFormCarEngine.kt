/*
 * Engine data in which only type lacks a default, and every default is null, so an omitted field
 * reads as null.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormCarEngine(
    val capacity: Double? = null,
    val type: String?,
    val hybrid: Boolean? = null,
    val gas: Boolean? = null,
    val power: AdvertFormCarEnginePower? = null,
    val torque: Int? = null
)
