/*
 * Request body holding required, non-null login and password strings.
 */
package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBody(
    val login: String,
    val password: String,
)
