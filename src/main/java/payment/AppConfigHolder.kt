package payment

import android.content.Context
import by.dorrinix.advert.R
import by.dorrinix.authentication.AuthDependencies
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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

    /**
     * Creates the payment part's own Firebase app, "paygate" (values/paygate_firebase.xml), whose
     * Remote Config FirebaseTokenCollector reads the card gateway's key from.
     */
    @JvmStatic
    fun initialize(context: Context) {
        val options = FirebaseOptions.Builder()
            .setApplicationId(context.getString(R.string.paygate_google_app_id))
            .setApiKey(context.getString(R.string.paygate_google_api_key))
            .setProjectId(context.getString(R.string.paygate_project_id))
            .build()
        FirebaseApp.initializeApp(context, options, "paygate")
    }
}
