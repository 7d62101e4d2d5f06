/*
 * Holds a nullable type, phone, tries count and interval, with hand-written value equality in
 * place of a data class.
 */
package by.dorrinix.authentication.core.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TwoAuthCode(

        val type: String?,

        val phone: String?,

        val tries: Int?,

        val interval: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwoAuthCode) return false

        if (type != other.type) return false
        if (tries != other.tries) return false
        if (interval != other.interval) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * Mixes the same four fields as equals with multiplier 31, using 0 for any null, so equal
     * objects hash alike; e.g. type null, tries 3, interval 0, phone null gives
     * ((0*31+3)*31+0)*31+0 = 2883.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (tries ?: 0)
        result = 31 * result + (interval ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TwoAuthCode(type=$type, tries=$tries, interval=$interval, phone=$phone)"
    }
}
