/*
 * Turns connectivity callbacks into channel events: each callback sends a singleton state into the
 * producer channel it was built with. onAvailable sends Available, while both onLost and
 * onUnavailable send Unavailable, so a collector cannot tell a dropped network from one never
 * found.
 */
package by.dorrinix.core.network;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlinx.coroutines.channels.ProducerScope;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ProducerScope channel;

    public NetworkStateCallback(ProducerScope channel) {
        super();
        this.channel = channel;
    }

    @Override
    public final void onAvailable(Network network) {
        ChannelSends.trySend(channel, Available.instance);
    }

    @Override
    public final void onLost(Network network) {
        ChannelSends.trySend(channel, Unavailable.instance);
    }

    @Override
    public final void onUnavailable() {
        ChannelSends.trySend(channel, Unavailable.instance);
    }
}
