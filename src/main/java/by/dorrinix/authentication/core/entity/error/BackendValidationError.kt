/*
 * Carries an optional message and an optional map from names to string lists.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendValidationError(
    val message: String?,
    val errors: Map<String, List<String>>?
)
