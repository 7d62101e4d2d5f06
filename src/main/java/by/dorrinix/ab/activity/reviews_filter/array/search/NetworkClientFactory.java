/*
 * Supplies a new Empty object on each call, through one shared stateless Callable held in
 * INSTANCE.
 */
package by.dorrinix.ab.activity.reviews_filter.array.search;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkClientFactory implements Callable {
    public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

    @Override
    public final Object call() {
        return new Empty();
    }
}
