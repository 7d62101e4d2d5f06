package realtime;

/**
 * A subscriber of the Centrifugo connection (CentrifugeManager): told when the connection is up,
 * when it is being opened and when it is lost.
 */
public interface PaymentEventListener {
    void onConnected();

    void onConnecting();

    void onDisconnected();
}
