/*
 * Callable that builds a new Empty on every call; the shared INSTANCE holds no state.
 */
package by.dorrinix.ab.fragment.equipment_filter;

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
