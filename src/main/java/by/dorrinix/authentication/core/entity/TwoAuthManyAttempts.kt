/*
 * Holds a required type plus nullable phone, tries and timeout, with hand-written equals, hashCode
 * and toString.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoAuthManyAttempts(

        val type: String,

        val phone: String?,

        val tries: Int?,

        val timeout: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoAuthManyAttempts) return false

        if (type != other.type) return false
        if (tries != other.tries) return false
        if (timeout != other.timeout) return false
        if (phone != other.phone) return false

        return true
    }

    override fun hashCode(): Int {
        // type is non-null so its hash is taken directly; nulls in tries, timeout and phone count
        // as 0. Example: type hash h, tries 2, timeout 60, phone null gives ((h*31+2)*31+60)*31.
        var result = type.hashCode()
        result = 31 * result + (tries ?: 0)
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoAuthManyAttempts(type=$type, tries=$tries, timeout=$timeout, phone=$phone)"
    }
}
