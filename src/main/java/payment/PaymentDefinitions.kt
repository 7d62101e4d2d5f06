/*
 * Holds the Koin definition lambdas that build the payment feature's objects, each resolving its
 * inputs from the scope through get(). The Moshi instance and the AppConfig feed the repository
 * factory, and three repository definitions each read one part of that single PaymentRepositories.
 * Interactors and view models then pull repositories, config and the account manager by type, so
 * every type they ask for must be registered in the same graph. Config values come straight from
 * AppConfigHolder rather than from Koin.
 */
package payment

import android.content.Context
import json.KindAdapter
import advert.json.UriAdapter
import app.payment.PaymentRepositories
import by.dorrinix.authentication.OnlinerAccountManager
import by.dorrinix.payment.core.backend.repository.PaygateRepository
import by.dorrinix.payment.core.backend.repository.SubscriptionsRepository
import by.dorrinix.payment.core.backend.repository.UserRepository
import by.dorrinix.payment.core.entity.payment.PaymentDetails
import by.dorrinix.payment.core.entity.payment.PaymentItemAccount
import by.dorrinix.payment.core.entity.payment.PaymentItemCard
import by.dorrinix.payment.core.entity.payment.PaymentItemDefault
import by.dorrinix.payment.core.firebase.RemoteConfigSource
import by.dorrinix.payment.core.interactor.PaymentInteractor
import by.dorrinix.payment.core.interactor.PaymentInteractor2
import by.dorrinix.payment.feature.card_3ds.Card3dsViewModel
import by.dorrinix.payment.feature.choose_payment.ChoosePaymentViewModel
import by.dorrinix.payment.feature.payment.PaymentViewModel
import by.dorrinix.payment.feature.payment_timeout.PaymentTimeoutViewModel
import com.squareup.moshi.Moshi
import config.AppConfig
import factory.PaymentFactories
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.PaymentSettings
import java.util.Date

object PaymentDefinitions {
    /**
     * Built in two stages: newBuilder() keeps the Date and Uri adapters from the first build and
     * adds the polymorphic factory on top. PaymentDetails JSON picks its class from the "name"
     * field, e.g. "card" decodes to PaymentItemCard and "erip" to PaymentItemDefault.
     */
    val MOSHI_SINGLE: Scope.(ParametersHolder) -> Moshi = {
        Moshi.Builder()
            .apply {
                // nullSafe() lets a JSON null become a null Date without KindAdapter seeing it.
                add(Date::class.java, KindAdapter(10).nullSafe())
                add(UriAdapter.FACTORY)
            }
            .build()
            .newBuilder()
            .apply {
                add(
                    PolymorphicJsonAdapterFactory.of(PaymentDetails::class.java, "name")
                        .withSubtype(PaymentItemCard::class.java, "card")
                        .withSubtype(PaymentItemAccount::class.java, "account")
                        .withSubtype(PaymentItemDefault::class.java, "new_card")
                        .withSubtype(PaymentItemDefault::class.java, "erip")
                        .withSubtype(PaymentItemDefault::class.java, "ipay")
                        .withSubtype(PaymentItemDefault::class.java, "cashless")
                )
            }
            .build()
    }

    /**
     * Returns the holder's existing config object, so every consumer of AppConfig shares it.
     */
    val CONFIG_SINGLE: Scope.(ParametersHolder) -> AppConfig = {
        AppConfigHolder.config
    }

    /**
     * Taken from the same config, so it matches what CONFIG_SINGLE provides.
     */
    val CONFIG_SINGLE_ALT: Scope.(ParametersHolder) -> PaymentSettings = {
        AppConfigHolder.config.paymentSettings
    }

    /**
     * Needs AppConfig and Moshi from this scope; as a single, the holder it returns is shared by
     * the three repository definitions below.
     */
    val API_SINGLE: Scope.(ParametersHolder) -> PaymentRepositories = {
        // reading the shared instance initialises the class before the factory call
        PaymentRepositories.instance
        PaymentFactories.createRepositories(get<AppConfig>(), get<Moshi>())
    }

    /**
     * This definition and the next two each expose one property of the shared holder, so all three
     * repositories come from one factory call.
     */
    val API_SINGLE_ALT: Scope.(ParametersHolder) -> UserRepository = {
        get<PaymentRepositories>().firstRepository
    }

    val API_SINGLE_ALT2: Scope.(ParametersHolder) -> PaygateRepository = {
        get<PaymentRepositories>().secondRepository
    }

    val API_SINGLE_ALT3: Scope.(ParametersHolder) -> SubscriptionsRepository = {
        get<PaymentRepositories>().thirdRepository
    }

    /**
     * Created from the config's firebaseKey.
     */
    val STRING_SINGLE: Scope.(ParametersHolder) -> RemoteConfigSource = {
        RemoteConfigSource(AppConfigHolder.config.firebaseKey)
    }

    /**
     * All four arguments are inferred by type; if any type is not registered, resolution fails
     * when the interactor is first requested.
     */
    val INTERACTOR_SINGLE: Scope.(ParametersHolder) -> PaymentInteractor = {
        PaymentInteractor(get(), get(), get(), get())
    }
    /**
     * The second argument is typed explicitly and is supplied by AUTH_CONTROLLER.
     */
    val DEFAULT_INTERACTOR_SINGLE: Scope.(ParametersHolder) -> PaymentInteractor2 = {
        PaymentInteractor2(get(), get<OnlinerAccountManager>(), get(), get())
    }

    /**
     * Requires an Android Context to be resolvable from the scope.
     */
    val AUTH_CONTROLLER: Scope.(ParametersHolder) -> OnlinerAccountManager = {
        OnlinerAccountManager(get<Context>())
    }

    val CARD_3DS_VIEW_MODEL: Scope.(ParametersHolder) -> Card3dsViewModel = {
        Card3dsViewModel()
    }

    /**
     * Both dependencies are resolved by their constructor parameter types.
     */
    val CHOOSE_PAYMENT_VIEW_MODEL: Scope.(ParametersHolder) -> ChoosePaymentViewModel = {
        ChoosePaymentViewModel(get(), get())
    }

    val PAYMENT_TIMEOUT_VIEW_MODEL: Scope.(ParametersHolder) -> PaymentTimeoutViewModel = {
        PaymentTimeoutViewModel()
    }

    val PAYMENT_VIEW_MODEL: Scope.(ParametersHolder) -> PaymentViewModel = {
        PaymentViewModel(get(), get(), get())
    }
}
