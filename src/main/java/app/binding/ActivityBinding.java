/*
 * Holds the views of the subscriptions activity layout under a CoordinatorLayout root. inflate
 * builds the view tree and hands it to bind, which looks up six required children by id in a fixed
 * order. The first id with no matching view is named in a NullPointerException, so a binding is
 * made only when all six are found. Every field is final and is set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding of layout/activity_subscriptions.xml.
 */
public final class ActivityBinding implements ViewBinding {
  /**
   * The layout's root view, the same object getRoot returns.
   */
  public final CoordinatorLayout root;

  public final AppBarLayout appBarLayout;

  public final FrameLayout contentProgress;

  public final Button features;

  /**
   * Bound to the view whose id is subtitle, not an id named after this field.
   */
  public final TextView featureDetails;

  /**
   * Bound to the view whose id is recycler.
   */
  public final RecyclerView optionsView;

  public final Toolbar toolbar;

  public ActivityBinding(final CoordinatorLayout root,
      final AppBarLayout appBarLayout,
      final FrameLayout contentProgress,
      final Button features,
      final TextView featureDetails,
      final RecyclerView optionsView,
      final Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.contentProgress = contentProgress;
    this.features = features;
    this.featureDetails = featureDetails;
    this.optionsView = optionsView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * With no parent the root stays detached, and its own layout attributes have no parent to turn
   * them into layout params.
   */
  public static ActivityBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the parent still
    // supplies layout params while inflate returns the root itself. Passing true with a null
    // parent throws at addView.
    final View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityBinding bind(final View rootView) {
    // id is assigned before each lookup, so when a break leaves the labeled block it still holds
    // the id that was not found.
    int id;
    missingId: {
      id = R.id.appbar;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.content_progress;
      final FrameLayout contentProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentProgress == null) {
        break missingId;
      }
      id = R.id.features;
      final Button features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }
      id = R.id.subtitle;
      final TextView featureDetails = ViewBindings.findChildViewById(rootView, id);
      if (featureDetails == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView optionsView = ViewBindings.findChildViewById(rootView, id);
      if (optionsView == null) {
        break missingId;
      }
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new ActivityBinding((CoordinatorLayout) rootView, appBarLayout, contentProgress, features, featureDetails, optionsView, toolbar);
    }
    // getResourceName gives the full package:type/name form. For example, a missing toolbar, the
    // last lookup, yields a message ending in ":id/toolbar".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
