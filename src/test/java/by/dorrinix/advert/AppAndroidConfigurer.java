package by.dorrinix.advert;

import org.robolectric.annotation.Config;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowProviders;

/**
 * Robolectric's class loading for the app's tests: the app's own merged classes that stand in
 * kotlin.* packages (kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b_2, the component's
 * bindings) are loaded in the sandbox with the classes they build and cast, so Kotlin is taken
 * into the sandbox as a whole instead of from the runner's class loader.
 */
public class AppAndroidConfigurer extends AndroidConfigurer {
    public AppAndroidConfigurer(ShadowProviders shadowProviders) {
        super(shadowProviders);
    }

    @Override
    public void configure(InstrumentationConfiguration.Builder builder, Interceptors interceptors) {
        super.configure(builder, interceptors);
        builder.packagesToNotAcquire.remove("kotlin.");
    }

    @Override
    public void withConfig(InstrumentationConfiguration.Builder builder, Config config) {
        super.withConfig(builder, config);
    }
}
