/*
 * Holds a nullable id and email, serialized by a generated Moshi adapter.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Recovery(
        val id: String?,
        val email: String?
)
