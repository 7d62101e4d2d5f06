package payment2

import by.dorrinix.authentication.AuthDependencies
import config.AppConfig
import settings.PaymentSettings

/**
 * The payment part's config, read from the one the application gives the sign-in layer (its
 * domain and network client), so both parts reach the same hosts.
 */
object AppConfigHolder {
    val config: AppConfig
        get() {
            val auth = AuthDependencies.config
            return AppConfig(auth.domain, auth.networkClient, PaymentSettings())
        }
}
