package factory

import app.payment.PaymentRepositories
import com.squareup.moshi.Moshi
import config.AppConfig

/**
 * Builds the payment repositories over the config's network client.
 */
object PaymentFactories {
    fun createRepositories(config: AppConfig, moshi: Moshi): PaymentRepositories =
        PaymentRepositories(config.networkClient, moshi)
}
