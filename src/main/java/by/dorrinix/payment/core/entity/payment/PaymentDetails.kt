package by.dorrinix.payment.core.entity.payment

/**
 * One payment method offered to the user: its type, limits, payload, currency and whether it is
 * enabled. The enabled flag is boxed, so callers must handle null as well as true and false.
 */
abstract class PaymentDetails {
    abstract val name: PaymentMethodType?

    abstract val limits: Limits?

    abstract fun getPayload(): Any?

    abstract fun getCurrency(): String?

    abstract fun isEnabled(): Boolean?
}
