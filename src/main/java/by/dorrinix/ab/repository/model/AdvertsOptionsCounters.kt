/*
 * Holds nullable counters parsed from JSON: string-to-integer maps such as bodies and colors,
 * single integers such as gas and warranty, and nested car and location counter objects.
 */
package by.dorrinix.ab.repository.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several property names differ from their JSON keys: engines, all_vat_included and auto map to
 * engineTypes, includeVat and car, so match payloads by the key and not by the property name.
 */
@JsonClass(generateAdapter = true)
data class AdvertsOptionsCounters(
    @Json(name = "bodies") val bodies: Map<String, Int>?,
    @Json(name = "drives") val drives: Map<String, Int>?,
    @Json(name = "engines") val engineTypes: Map<String, Int>?,
    @Json(name = "gas") val gas: Int?,
    @Json(name = "hybrid") val hybrid: Int?,
    @Json(name = "sellers") val sellers: Map<String, Int>?,
    @Json(name = "states") val states: Map<String, Int>?,
    @Json(name = "transmissions") val transmissions: Map<String, Int>?,
    @Json(name = "colors") val colors: Map<String, Int>?,
    @Json(name = "equipment") val equipment: Map<String, Int>?,
    @Json(name = "exchange") val exchange: Int?,
    @Json(name = "all_vat_included") val includeVat: Int?,
    @Json(name = "manual_control") val manualControl: Int?,
    @Json(name = "warranty") val warranty: Int?,
    @Json(name = "customs_clearance") val customsClearance: Int?,
    @Json(name = "auto") val car: AdvertsOptionsCarCounters?,
    @Json(name = "location") val location: AdvertsOptionsLocationCounters?
)
