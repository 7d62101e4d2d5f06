package by.dorrinix.core.review;

import customtabs.AppComponent;

import inject.ComponentAware;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.ListUtils;

public final class ReviewModule implements ComponentAware {

    public static final Lazy lazyPreferences;

    static {
        ReviewModule module = new ReviewModule();
        // SYNCHRONIZED: the preferences are built once, on the first getPreferences call, even
        // under concurrent access.
        lazyPreferences = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReviewPreferencesFactory(module));
    }

    public static ReviewPreferences getPreferences() {
        return (ReviewPreferences) lazyPreferences.getValue();
    }

    @Override
    public final AppComponent getAppComponent() {
        return com.bumptech.glide.d_2.B();
    }

}
