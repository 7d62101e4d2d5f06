/*
 * Callable that returns a newly built Empty on each call; INSTANCE is a stateless shared instance.
 */
package by.dorrinix.ab.fragment.generation_option;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkClientProvider
        implements Callable {
    public static final NetworkClientProvider INSTANCE = new NetworkClientProvider();

    @Override
    public final Object call() {
        return new Empty();
    }
}
