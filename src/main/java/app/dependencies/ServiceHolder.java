/*
 * Holds three Kotlin function objects that are fixed in the constructor: client is
 * CentrifugeAction.CONNECT, config is the DisconnectHandler instance and logger is
 * UnitLambda.INSTANCE, so each must implement Function1, Function4 and Function0 in that order.
 */
package app.dependencies;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.DisconnectHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ServiceHolder {

    public final Function1 client;
    public final Function4 config;
    public final Function0 logger;

    public ServiceHolder() {
        CentrifugeAction centrifugeAction = CentrifugeAction.CONNECT;
        DisconnectHandler disconnectHandler = DisconnectHandler.INSTANCE;
        UnitLambda unitLambda = UnitLambda.INSTANCE;

        this.client = centrifugeAction;

        this.config = disconnectHandler;

        this.logger = unitLambda;
    }
}
