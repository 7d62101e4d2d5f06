package generation;

import app.network.ChainInterceptor;
import by.dorrinix.ab.activity.generation.GenerationIntents;
import debug.DebugMenuInjector;
import javax.inject.Provider;

/**
 * The build-flavour bindings of the component, picked by mode: 0 the screens' debug menu injector,
 * 1 the host interceptor of the HTTP client, which hands each request on unchanged.
 */
public final class GenerationProvider implements Provider {
    public final GenerationIntents module;
    public final int mode;

    public GenerationProvider(GenerationIntents module, int mode) {
        this.module = module;
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (mode) {
            case 0:
                return new DebugMenuInjector();
            case 1:
                return new ChainInterceptor();
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }
}
