package by.dorrinix.authentication.core.backend.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Registration body
 *
 * @param [email] user email
 * @param [password] user password
 * @param [repeatPassword] repeated user password
 */
@JsonClass(generateAdapter = true)
public data class RegistrationBody(
    val email: String,
    val password: String,
    @Json(name = "repeat_password") val repeatPassword: String,
)
