package encoding;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.DisconnectHandler;

/**
 * The Centrifugo client's connection listener (CentrifugeManager.encoder): a connect goes to
 * CentrifugeAction.CONNECT with the client id, a disconnect to DisconnectHandler.
 */
public final class CommandEncoder implements gn.e_2.ConnectionListener {

    @Override
    public void onConnected(String clientId) {
        CentrifugeAction.CONNECT.invoke(clientId);
    }

    @Override
    public void onDisconnected(int code, String reason, boolean remote, Throwable error) {
        DisconnectHandler.INSTANCE.invoke(code, reason, remote, error);
    }
}
