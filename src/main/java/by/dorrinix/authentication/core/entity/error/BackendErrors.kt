/*
 * Wraps an optional list of BackendError entries under one errors key.
 */
package by.dorrinix.authentication.core.entity.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendErrors(
    val errors: List<BackendError>?
)
