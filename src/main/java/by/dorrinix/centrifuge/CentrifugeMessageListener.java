package by.dorrinix.centrifuge;


import java.util.ArrayList;

import messages.DataMessage;

import realtime.SocketConnector;

/**
 * The Centrifugo client's message listener (CentrifugeManager.listener, of mode 3): each
 * publication goes to every registered owner.
 */
public final class CentrifugeMessageListener implements gn.e_2.MessageListener {
    public final int mode;

    public CentrifugeMessageListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onMessage(String channel, String data) {
        DataMessage message = new DataMessage(channel, data);
        ArrayList owners;
        synchronized (CentrifugeManager.INSTANCE) {
            owners = new ArrayList(CentrifugeManager.ownerCounts.keySet());
        }
        for (Object owner : owners) {
            ((SocketConnector) owner).connect(message);
        }
    }
}
