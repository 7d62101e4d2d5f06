package androidx.compose.ui.graphics.colorspace;

import by.dorrinix.centrifuge.CentrifugeManager;

import java.util.ArrayList;

import messages.DataMessage;

import realtime.SocketConnector;

/**
 * The app's merged listener under a library name; mode 3 is the Centrifugo client's message
 * listener (CentrifugeManager.listener): each publication goes to every registered owner.
 */
public final class e_2 implements gn.e_2.MessageListener {
    public final int mode;

    public e_2(int mode) {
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
