/*
 * Turns connectivity callbacks into a flow of NetworkState values. Each collector registers its
 * own callback for networks with Internet capability, and removes it when collection ends.
 * Repeated equal states are dropped before they reach collectors.
 */
package by.dorrinix.core.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Tracks whether the Android device it runs on is connected to the Internet
 */
class NetworkMonitor(context: Context) {

    private val connectivityManager: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The flow is cold, so the system callback exists only while someone collects, and two
     * collectors mean two registrations.
     */
    val networkFlow: Flow<NetworkState> = callbackFlow<NetworkState> {
        val networkStatusCallback = NetworkStateCallback(this)
        val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
        connectivityManager.registerNetworkCallback(request, networkStatusCallback)

        // Suspends the producer until the collector cancels; unregistering here stops the manager
        // from calling back after collection ends.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.distinctUntilChanged()

}
