package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so an empty JSON object still yields an instance.
 */
@JsonClass(generateAdapter = true)
data class TwoAuthWrongCode(val attempts: Int?, val type: String?) {
    // Hash and text list the type before the attempts.
    override fun hashCode(): Int = (type?.hashCode() ?: 0) * 31 + (attempts?.hashCode() ?: 0)

    override fun toString(): String = "TwoAuthWrongCode(type=$type, attempts=$attempts)"
}
