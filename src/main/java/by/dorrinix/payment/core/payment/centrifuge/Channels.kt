package by.dorrinix.payment.core.payment.centrifuge

/**
 * The payment gateway's realtime channels, named after whose payments they carry.
 */
object Channels {
    enum class UserType(val value: String) {
        USER("user"),
    }
}
