/*
 * Bundles two fixed function values, one taking two arguments and one taking one, each taken from
 * a shared constant.
 */
package centrifuge;

import by.dorrinix.centrifuge.CentrifugeAction;
import by.dorrinix.centrifuge.SubscribeErrorHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CentrifugeDeps {
    public final Function2 client;
    public final Function1 config;

    public CentrifugeDeps() {
        this.client = SubscribeErrorHandler.INSTANCE;
        this.config = CentrifugeAction.SUBSCRIBE;
    }
}
