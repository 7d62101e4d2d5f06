package app.dependencies;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.DisconnectHandler;

import handlers.Callback;
import kotlin.jvm.functions.Function1;
import handlers.ConfigInterface;

public final class ServiceHolder {

    public final Function1 client;
    public final ConfigInterface config;
    public final Callback logger;

    /**
     * Every holder receives the same shared instances, so client, config and logger never differ
     * between holders.
     */
    public ServiceHolder() {
        CentrifugeAction centrifugeAction = CentrifugeAction.CONNECT;
        DisconnectHandler disconnectHandler = DisconnectHandler.INSTANCE;
        UnitLambda unitLambda = UnitLambda.INSTANCE;

        this.client = centrifugeAction;

        this.config = disconnectHandler;

        this.logger = unitLambda;
    }
}
