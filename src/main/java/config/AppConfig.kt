package config

import okhttp3.OkHttpClient
import settings.PaymentSettings

/**
 * The payment part's settings: the app's domain (firebaseKey: it picks the remote config key
 * that RemoteConfigSource reads), the network client its repositories share, and the payment
 * screens' settings.
 */
class AppConfig(
    @JvmField val firebaseKey: String,
    @JvmField val networkClient: OkHttpClient,
    @JvmField val paymentSettings: PaymentSettings
)
