/*
 * Gives process-wide access to a single ReviewPreferences: the first getPreferences call builds it
 * through ReviewPreferencesFactory in SYNCHRONIZED mode, and later calls return that same
 * instance. getKoin hands the factory the global Koin container.
 */
package by.dorrinix.core.review;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.ListUtils;
import org.koin.core.context.GlobalContext;

public final class ReviewModule implements KoinComponent {

    public static final Lazy lazyPreferences;

    static {
        ReviewModule module = new ReviewModule();
        lazyPreferences = ListUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReviewPreferencesFactory(module));
    }

    public static ReviewPreferences getPreferences() {
        return (ReviewPreferences) lazyPreferences.getValue();
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
