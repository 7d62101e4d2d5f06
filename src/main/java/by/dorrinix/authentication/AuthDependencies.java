/*
 * Holds process-wide authentication dependencies: a config that must be assigned before getConfig
 * is called, and two lazy values resolved through the global Koin container. Both lazy values are
 * built from one shared instance created in the static initializer.
 */
package by.dorrinix.authentication;

import app.auth.OnlinerAuthenticationConfig;
import kotlin.LazyKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDependencies implements KoinComponent {

    public static OnlinerAuthenticationConfig config;
    public static final Lazy backendLazy;
    public static final Lazy glideLazy;

    static {
        AuthDependencies instance = new AuthDependencies();
        // SYNCHRONIZED makes each initializer run at most once, even if the value is first read
        // from several threads at once.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        backendLazy = LazyKt.lazy(mode, new DependencyResolver(instance));
        glideLazy = LazyKt.lazy(mode, new FcmServiceProvider(instance));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    public static OnlinerAuthenticationConfig getConfig() {
        OnlinerAuthenticationConfig current = config;
        // An unassigned config throws UninitializedPropertyAccessException instead of returning
        // null.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        return current;
    }
}
