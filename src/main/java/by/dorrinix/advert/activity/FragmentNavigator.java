package by.dorrinix.advert.activity;

import androidx.fragment.app.a_2;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.t0_2;

import app.timing.InjectedFragment;

public final class FragmentNavigator {

  public final t0_2 fragmentManager;

  public final int containerId;

  public final int extraId;

  public VoidCallback listener;

  public FragmentNavigator(final d0_2 fragmentHostActivity,
      int containerId, int extraId) {
    this.fragmentManager = fragmentHostActivity.R.g();
    this.containerId = containerId;
    this.extraId = extraId;
  }

  /**
   * Puts the given fragment into containerId and records the change on the back stack.
   */
  public final void replaceFragment(InjectedFragment injectedFragment) {
    t0_2 fragmentManager = this.fragmentManager;
    fragmentManager.getClass();
    a_2 backStackRecord = new a_2(fragmentManager);
    backStackRecord.f = 4097;
    backStackRecord.j(containerId, injectedFragment, (String) null);
    backStackRecord.c(null);
    backStackRecord.e(false);
  }

  public final void popBackStackSafely() {
    // An IllegalStateException from the pop is swallowed, so the call then does nothing and the
    // caller gets no error.
    try {
      this.fragmentManager.P();
    } catch (IllegalStateException ignored) {
    }
  }

}
