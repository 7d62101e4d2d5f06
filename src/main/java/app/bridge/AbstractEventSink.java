package app.bridge;

import com.google.firebase.messaging.RemoteMessage;

public abstract class AbstractEventSink {
    static {
        // Read only to force initialization of e_2
    }

    /**
     * Subclasses are started once with the messaging service, then receive the pushes and the new
     * tokens through the two callbacks.
     */
    public abstract void inject();

    public abstract void handleEvent(RemoteMessage event);

    public abstract void handleMessage(String message);
}
