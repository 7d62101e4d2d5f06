/*
 * Holds the views of the subscriptions screen's layout, handed in already found through the
 * constructor: the app bar with its toolbar and subtitle, the list, a progress overlay and the
 * error view's own binding. getRoot gives the coordinator layout at the top of the layout.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ErrorBinding;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of layout/activity_subscriptions.xml.
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final AppBarLayout appbar;

  public final FrameLayout contentProgress;

  public final RecyclerView recycler;

  public final TextView subtitle;

  public final Toolbar toolbar;

  /**
   * Binding of the included error layout, not a plain view.
   */
  public final ErrorBinding viewError;

  public ActivitySubscriptionsBinding(final CoordinatorLayout root,
      final AppBarLayout appbar,
      final FrameLayout contentProgress,
      final RecyclerView recycler,
      final TextView subtitle,
      final Toolbar toolbar,
      final ErrorBinding viewError) {
    this.root = root;
    this.appbar = appbar;
    this.contentProgress = contentProgress;
    this.recycler = recycler;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
    this.viewError = viewError;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
