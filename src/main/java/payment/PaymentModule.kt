/*
 * Registers the payment definitions in a Koin module. Shared services are singles, made once per
 * container on first request. View models are factories, so each request builds a new one.
 */
package payment

import analytics.AnalyticsReporter
import by.dorrinix.abtest.util.AnalyticsTracker
import org.koin.core.module.Module

object PaymentModule {
    /**
     * Singles are created lazily, so registration order does not fix construction order. The
     * tracker line requires AnalyticsTracker.instance to be set before the first request, because
     * !! throws otherwise.
     */
    val MODULE: Module.() -> Unit = {
        single(definition = PaymentDefinitions.MOSHI_SINGLE)
        single(definition = PaymentDefinitions.CONFIG_SINGLE)
        single(definition = PaymentDefinitions.API_SINGLE)
        single(definition = PaymentDefinitions.API_SINGLE_ALT)
        single(definition = PaymentDefinitions.API_SINGLE_ALT2)
        single(definition = PaymentDefinitions.API_SINGLE_ALT3)
        single(definition = PaymentDefinitions.STRING_SINGLE)
        single(definition = PaymentDefinitions.INTERACTOR_SINGLE)
        single(definition = PaymentDefinitions.DEFAULT_INTERACTOR_SINGLE)
        single(definition = PaymentDefinitions.AUTH_CONTROLLER)
        single(definition = PaymentDefinitions.CONFIG_SINGLE_ALT)
        // The tracker the application sets up at its start (PaymentViewModel reports the outcome to it).
        single<AnalyticsReporter> { AnalyticsTracker.instance!! }

        factory(definition = PaymentDefinitions.CARD_3DS_VIEW_MODEL)
        factory(definition = PaymentDefinitions.CHOOSE_PAYMENT_VIEW_MODEL)
        factory(definition = PaymentDefinitions.PAYMENT_TIMEOUT_VIEW_MODEL)
        factory(definition = PaymentDefinitions.PAYMENT_VIEW_MODEL)
    }
}
