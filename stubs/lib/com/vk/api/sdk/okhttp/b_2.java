package com.vk.api.sdk.okhttp;

// Stand-in for a class of the VK SDK (not served here) into which the shrinker merged static
// helpers of other code; its callers use only these: b hands on to Koin's androidContext, F gives
// the screen width in pixels, k collects modules with all their included modules (Koin's flatten).

import android.content.Context;

import java.util.List;
import java.util.Set;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.scope.Scope;

public final class b_2 {
    private b_2() {
    }

    public static Context b(Scope scope) {
        return ModuleExtKt.androidContext(scope);
    }

    public static int F(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void k(List<Module> modules, Set<Module> into) {
        into.addAll(ModuleKt.flatten(modules));
    }
}
