/*
 * Request body with an optional key and two required password strings.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmResetPasswordBody(
    val key: String?,
    val password: String,
    val repeatPassword: String,
)
