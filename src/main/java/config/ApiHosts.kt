package config

import by.dorrinix.authentication.AuthDependencies
import by.dorrinix.core.network.NetworkUrls

/**
 * The backend's hosts, https://{subdomain}.{domain}: the domain is the app's one setting, held by
 * the authentication config ("portal.example" until it is set), as AuthBackend reads it.
 */
object ApiHosts {
    @JvmStatic
    fun url(subdomain: String): String =
        NetworkUrls.buildUrl(AuthDependencies.config?.domain ?: "portal.example", subdomain)
}

fun buildUrl(subdomain: String): String = ApiHosts.url(subdomain)
