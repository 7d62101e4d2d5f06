/*
 * Holds the views of the review stats screen: a HaulerView root that also serves as the drag
 * layout, a snackbar layout and a list. inflate builds the tree and passes it to bind, which finds
 * the two children by id. The first one missing is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_review_stats.xml.
 */
public final class ReviewStatsBinding implements ViewBinding {
  public final HaulerView root;

  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarLayout;

  public final RecyclerView recycler;

  public ReviewStatsBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarLayout,
      final RecyclerView recycler) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarLayout = snackbarLayout;
    this.recycler = recycler;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static ReviewStatsBinding inflate(final LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout attributes are not turned into
    // params.
    return inflate(inflater, null, false);
  }

  public static ReviewStatsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflated detached, with parent used for layout params; it is attached below only when
    // attachToParent is true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_review_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ReviewStatsBinding bind(final View rootView) {
    // The id of the current lookup, read by the failure path after a break.
    int id;
    missingId: {
      id = R.id.snackbarLayout;
      final CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }
      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      // The one cast fills both root and dragLayout and throws ClassCastException if the root is
      // not a HaulerView.
      return new ReviewStatsBinding((HaulerView) rootView, (HaulerView) rootView, snackbarLayout, recycler);
    }
    // For example, with snackbarLayout found but no recycler, id is R.id.recycler and the message
    // ends with ":id/recycler".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
