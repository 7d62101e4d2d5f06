package centrifuge;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.SubscribeErrorHandler;

import realtime.ClientInterface;
import realtime.Initializer;

public final class CentrifugeDeps {
    public final Initializer client;
    public final ClientInterface config;

    /**
     * Takes no arguments; both fields always hold the same shared values, so all instances are
     * interchangeable.
     */
    public CentrifugeDeps() {
        this.client = SubscribeErrorHandler.INSTANCE;
        this.config = CentrifugeAction.SUBSCRIBE;
    }
}
