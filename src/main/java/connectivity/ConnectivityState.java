package connectivity;

/**
 * The device's network connectivity at one moment, as the network observer emits it to the chat
 * presenters.
 */
public final class ConnectivityState {
    public final boolean isConnected;

    public ConnectivityState(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
