/*
 * Engine power reading: a numeric value and its unit, both optional.
 */
package by.dorrinix.ab.repository.model.form

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertFormCarEnginePower(val value: Int?, val unit: String?)
