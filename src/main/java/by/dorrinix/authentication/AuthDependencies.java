package by.dorrinix.authentication;

import app.auth.AuthenticationConfig;
import util.ListUtils;
import customtabs.AppComponent;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import zn.AppComponentHolder;

public final class AuthDependencies implements AppComponentHolder {

    /**
     * Must be assigned before getConfig is called, because getConfig will not return null.
     */
    public static AuthenticationConfig config;
    public static final Lazy backendLazy;
    public static final Lazy glideLazy;

    static {
        AuthDependencies instance = new AuthDependencies();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        backendLazy = ListUtils.createLazy(mode, new DependencyResolver(instance));
        glideLazy = ListUtils.createLazy(mode, new FcmServiceProvider(instance));
    }

    @Override
    public final AppComponent createRequestHandler() {
        return com.bumptech.glide.d_2.B();
    }

    public static AuthenticationConfig getConfig() {
        AuthenticationConfig current = config;
        // A config that was never set fails here instead of reaching callers as null.
        if (current == null) {
            com.google.common.base.e_2.U("config");
            throw null;
        }
        return current;
    }
}
