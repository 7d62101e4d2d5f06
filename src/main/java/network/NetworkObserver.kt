package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import connectivity.ConnectivityState
import io.reactivex.rxjava3.core.Observable

/**
 * The device's connectivity as the chat presenters watch it: the state when subscribed, then each
 * change, repeats dropped. The network callback is registered per subscriber and unregistered when
 * it goes.
 */
object NetworkObserver {

    @JvmStatic
    fun observeNetworkConnectivity(context: Context): Observable<ConnectivityState> {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return Observable.create<ConnectivityState> { emitter ->
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    emitter.onNext(ConnectivityState(true))
                }

                override fun onLost(network: Network) {
                    // Another network may still carry the traffic.
                    emitter.onNext(ConnectivityState(isConnected(manager)))
                }
            }
            emitter.onNext(ConnectivityState(isConnected(manager)))
            manager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
            emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
        }.distinctUntilChanged { previous, next -> previous.isConnected == next.isConnected }
    }

    private fun isConnected(manager: ConnectivityManager): Boolean =
        manager.activeNetworkInfo?.isConnected == true
}
