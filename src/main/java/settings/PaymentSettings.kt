package settings

/**
 * The payment screens' settings, handed out by the payment module as a single; the app sets none
 * of its own.
 */
class PaymentSettings
