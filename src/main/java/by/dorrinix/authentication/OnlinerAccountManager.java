/*
 * An AccountSessionManager bound to a Context that adds a state value, built once on first access
 * through a BackendServiceProvider given this manager.
 */
package by.dorrinix.authentication;

import android.content.Context;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class OnlinerAccountManager extends AccountSessionManager {

    public final Lazy lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BackendServiceProvider(this));

    public OnlinerAccountManager(Context context) {
        super(context);
    }
}
