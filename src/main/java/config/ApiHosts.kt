package config

import android.content.Context
import by.dorrinix.core.network.NetworkUrls
import org.koin.core.context.GlobalContext

/**
 * The backend's hosts, https://{subdomain}.{domain}: the domain is the app's one setting
 * (DOMAIN_PREFERENCES/DOMAIN, "portal.example" until it is set), read when a repository is built.
 */
object ApiHosts {
    @JvmStatic
    fun url(subdomain: String): String {
        val preferences = GlobalContext.get().get<Context>().getSharedPreferences("DOMAIN_PREFERENCES", Context.MODE_PRIVATE)
        return NetworkUrls.buildUrl(preferences.getString("DOMAIN", "portal.example") ?: "portal.example", subdomain)
    }
}

fun buildUrl(subdomain: String): String = ApiHosts.url(subdomain)
