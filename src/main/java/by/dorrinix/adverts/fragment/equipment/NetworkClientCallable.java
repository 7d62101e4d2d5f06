/*
 * Supplies a new Empty object on every call, through one shared instance.
 */
package by.dorrinix.adverts.fragment.equipment;

import by.dorrinix.core.network.Empty;

import java.util.concurrent.Callable;

public final class NetworkClientCallable implements Callable {
    public static final NetworkClientCallable instance = new NetworkClientCallable();

    @Override
    public final Object call() {
        return new Empty();
    }
}
