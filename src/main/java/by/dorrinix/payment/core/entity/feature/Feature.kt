/*
 * Pairs a feature name with its project, both read from same-named JSON keys and allowed to be
 * null.
 */
package by.dorrinix.payment.core.entity.feature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(

    @Json(name = "project")
    val project: String?,

    @Json(name = "name")
    val name: String?

)
