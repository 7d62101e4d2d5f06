/*
 * A single shared, stateless Callable that returns a new Empty object on every call.
 */
package by.dorrinix.ab.activity.review_stats;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkRequestFactory implements Callable {

    public static final NetworkRequestFactory INSTANCE = new NetworkRequestFactory();

    @Override
    public Object call() {
        return new Empty();
    }

}
