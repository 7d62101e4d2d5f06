package realtime;

import messages.DataMessage;

/**
 * An owner of Centrifugo subscriptions (CentrifugeManager.register): it is handed every
 * publication that comes over the connection.
 */
public interface SocketConnector {
    void connect(DataMessage session);
}
