/*
 * Wraps the activity's support FragmentManager. showFragment adds a fragment to
 * R.id.container_fragment only when that container is empty. Repeated calls, for example after the
 * manager has restored a fragment on recreation, therefore do not stack copies.
 */
package by.dorrinix.abtest.util;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import by.dorrinix.advert.R;

import kotlin.jvm.internal.Intrinsics;

import app.timing.InjectedFragment;

public final class FragmentHelper {
    public final FragmentManager fragmentManager;

    public FragmentHelper(final FragmentActivity activity) {
        super();
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        this.fragmentManager = supportFragmentManager;
    }

    public final boolean hasContainerFragment() {
        return this.fragmentManager.findFragmentById(R.id.container_fragment) != null;
    }

    public final void showFragment(final InjectedFragment injectedFragment) {
        if (!this.hasContainerFragment()) {
            final FragmentManager manager = this.fragmentManager;
            // Fails with NullPointerException at once if the manager is null.
            manager.getClass();
            final FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.container_fragment, injectedFragment, null);
            // commit() only schedules the transaction, so findFragmentById sees the new fragment
            // once it has run. commit() throws IllegalStateException if the activity has already
            // saved its state.
            transaction.commit();
        }
    }
}
