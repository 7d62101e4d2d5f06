package scope;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Hands on to Dagger's DoubleCheck: the provider builds its value once and keeps it.
 */
public final class Providers {
    private Providers() {
    }

    public static Provider memoize(Provider provider) {
        return DoubleCheck.provider(provider);
    }
}
