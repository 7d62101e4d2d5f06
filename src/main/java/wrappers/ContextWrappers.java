/*
 * viewPump builds a ViewPump from a list of interceptors and two flags. wrap installs that
 * instance and wraps a base context, so views inflated through the result pass through the
 * interceptors.
 */
package wrappers;

import android.content.Context;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

/**
 * Hands a screen's base context to ViewPump: the views it inflates pass through the given
 * interceptors (the default font).
 */
public final class ContextWrappers {

    private ContextWrappers() {
    }

    public static ViewPump viewPump(List interceptors, boolean privateFactoryInjection, boolean customViewInflation) {
        ViewPump.Builder builder = ViewPump.Companion.builder();
        // Each element is cast to Interceptor, so any other type throws ClassCastException; the
        // interceptors keep the list's order.
        for (Object interceptor : interceptors) {
            builder.addInterceptor((Interceptor) interceptor);
        }
        return builder.setPrivateFactoryInjectionEnabled(privateFactoryInjection).setCustomViewInflationEnabled(customViewInflation).build();
    }

    public static Context wrap(Context base, ViewPump viewPump) {
        // init sets the instance for the whole process, so each call to wrap replaces the one
        // before it.
        ViewPump.Companion.init(viewPump);
        return ViewPumpContextWrapper.Companion.wrap(base);
    }
}
