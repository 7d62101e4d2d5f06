package injection;

import inject.Injector;
import java.util.Map;

/**
 * Injects a screen with the injector bound to its exact class.
 */
public final class DispatchingAndroidInjector {
    public final Map<Class<?>, Injector> injectors;

    public DispatchingAndroidInjector(Map<Class<?>, Injector> injectors) {
        this.injectors = injectors;
    }

    public final void inject(Object instance) {
        Injector injector = injectors.get(instance.getClass());
        if (injector == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getCanonicalName());
        }
        injector.inject(instance);
    }
}
