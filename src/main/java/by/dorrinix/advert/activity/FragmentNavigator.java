/*
 * Wraps an activity's support fragment manager to swap fragments in one container with back stack
 * entries, to pop the back stack while ignoring state errors, and to forward back stack changes to
 * an optional listener. The manager is fetched once at construction, so the navigator stays tied
 * to that activity.
 */
package by.dorrinix.advert.activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.timing.InjectedFragment;

public final class FragmentNavigator implements FragmentManager.OnBackStackChangedListener {

  public final FragmentManager fragmentManager;

  /**
   * View id whose fragment replaceFragment swaps out.
   */
  public final int containerId;

  public final int extraId;

  /**
   * Optional, and when null, back stack changes are ignored.
   */
  public VoidCallback listener;

  public FragmentNavigator(final FragmentActivity fragmentHostActivity,
      int containerId, int extraId) {
    this.fragmentManager = fragmentHostActivity.getSupportFragmentManager();
    this.containerId = containerId;
    this.extraId = extraId;
  }

  /**
   * Replaces the container's fragment in one transaction with the open transition and records it
   * on the back stack, so back returns to the previous fragment. commit schedules the transaction
   * rather than running it at once.
   */
  public final void replaceFragment(InjectedFragment injectedFragment) {
    FragmentManager fragmentManager = this.fragmentManager;
    fragmentManager.getClass();
    FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
    backStackRecord.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    backStackRecord.replace(containerId, injectedFragment, (String) null);
    backStackRecord.addToBackStack(null);
    backStackRecord.commit();
  }

  /**
   * Registered on the fragment manager by the activity: each back stack change is handed to it.
   */
  @Override
  public final void onBackStackChanged() {
    if (listener != null) {
      listener.onDone();
    }
  }

  /**
   * popBackStack throws IllegalStateException after the activity state is saved, and that case is
   * swallowed, so no pop happens.
   */
  public final void popBackStackSafely() {
    try {
      this.fragmentManager.popBackStack();
    } catch (IllegalStateException ignored) {
    }
  }

}
