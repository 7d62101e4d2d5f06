/*
 * Holds the views of the new review promo screen, whose HaulerView root also serves as the drag
 * layout. inflate builds the tree and gives it to bind, which needs a snackbar layout and a create
 * review button. The first missing id is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.futured.hauler.HaulerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_new_review_promo.xml.
 */
public final class PromoBinding implements ViewBinding {
  public final HaulerView root;

  /**
   * The same view as root; bind passes rootView for both.
   */
  public final HaulerView dragLayout;

  public final CoordinatorLayout snackbarLayout;

  public final Button createReviewButton;

  public PromoBinding(final HaulerView root,
      final HaulerView dragLayout,
      final CoordinatorLayout snackbarLayout,
      final Button createReviewButton) {
    this.root = root;
    this.dragLayout = dragLayout;
    this.snackbarLayout = snackbarLayout;
    this.createReviewButton = createReviewButton;
  }

  @Override
  public HaulerView getRoot() {
    return root;
  }

  public static PromoBinding inflate(final LayoutInflater inflater) {
    // With no parent the root is left detached, and its layout attributes are not turned into
    // params.
    return inflate(inflater, null, false);
  }

  public static PromoBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Always inflated detached; the addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_new_review_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static PromoBinding bind(final View rootView) {
    // Tracks the id of the current lookup for the failure path.
    int id;
    missingId: {
      id = R.id.snackbarLayout;
      final CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }
      id = R.id.create_review_button;
      final Button createReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (createReviewButton == null) {
        break missingId;
      }
      // Both root and dragLayout come from this one cast, which throws ClassCastException if the
      // root is not a HaulerView.
      return new PromoBinding((HaulerView) rootView, (HaulerView) rootView, snackbarLayout, createReviewButton);
    }
    // For example, a missing create_review_button gives a message ending in
    // ":id/create_review_button".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
