package by.dorrinix.abtest.util;

import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.t0_2;

import by.dorrinix.advert.R;

import com.google.common.base.e_2;

import app.timing.InjectedFragment;

/**
 * Places a fragment into R.id.container_fragment only while that container holds none.
 */
public final class FragmentHelper {
    public final t0_2 fragmentManager;

    public FragmentHelper(final d0_2 activity) {
        super();
        final t0_2 supportFragmentManager = activity.R.g();
        e_2.j(supportFragmentManager, "getSupportFragmentManager(...)");
        this.fragmentManager = supportFragmentManager;
    }

    public final boolean hasContainerFragment() {
        return this.fragmentManager.B(R.id.container_fragment) != null;
    }

    /**
     * Does nothing when the container is occupied, so repeated calls never stack a second
     * fragment.
     */
    public final void showFragment(final InjectedFragment injectedFragment) {
        if (!this.hasContainerFragment()) {
            final t0_2 manager = this.fragmentManager;
            manager.getClass();
            final a_2 transaction = new a_2(manager);
            transaction.g(R.id.container_fragment, injectedFragment, null, 1);
            transaction.e(false);
        }
    }
}
