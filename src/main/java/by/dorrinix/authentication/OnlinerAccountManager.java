package by.dorrinix.authentication;

import android.content.Context;
import util.ListUtils;
import pk.e_2;
import pk.f_2;

/**
 * Session manager for the app's accounts, built from an Android context.
 */
public final class OnlinerAccountManager extends AccountSessionManager {

    public final e_2 lazyState = ListUtils.createLazy(f_2.SYNCHRONIZED, new BackendServiceProvider(this));

    public OnlinerAccountManager(Context context) {
        super(context);
    }
}
