/*
 * Groups the views of the activity_review_listing layout: included toolbar, error and floating
 * buttons blocks, each wrapped in its own binding, a ViewAnimator with a progress bar, advert and
 * first review containers, and a swipe refresh layout with a ScrollRecyclerView. Only bind is
 * offered, so the layout must already be inflated elsewhere, for instance as an activity's
 * content, and its root passed in. bind resolves nine children by ID in a fixed order and throws
 * naming the first one absent.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewAnimator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.ab.widget.ScrollRecyclerView;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_review_listing.xml.
 */
public final class ActivityReviewListingBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Found by R.id.toolbar, although the field is named toolbarBinding.
   */
  public final ViewToolbarBinding toolbarBinding;

  public final ViewAnimator animatorView;

  public final ProgressBar progress;

  /**
   * Found by R.id.error and wrapped as ViewErrorMigrationBinding.
   */
  public final ViewErrorMigrationBinding errorBinding;

  public final FrameLayout containerAdverts;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The assignment from findChildViewById casts, so a view of another class under R.id.recycler
   * throws ClassCastException in bind.
   */
  public final ScrollRecyclerView recycler;

  public final ViewFabButtonsBinding fabButtons;

  public final FrameLayout createFirstReviewContainer;

  public ActivityReviewListingBinding(final LinearLayout root,
      final ViewToolbarBinding toolbarBinding,
      final ViewAnimator animatorView,
      final ProgressBar progress,
      final ViewErrorMigrationBinding errorBinding,
      final FrameLayout containerAdverts,
      final SwipeRefreshLayout swipeRefresh,
      final ScrollRecyclerView recycler,
      final ViewFabButtonsBinding fabButtons,
      final FrameLayout createFirstReviewContainer) {
    this.root = root;
    this.toolbarBinding = toolbarBinding;
    this.animatorView = animatorView;
    this.progress = progress;
    this.errorBinding = errorBinding;
    this.containerAdverts = containerAdverts;
    this.swipeRefresh = swipeRefresh;
    this.recycler = recycler;
    this.fabButtons = fabButtons;
    this.createFirstReviewContainer = createFirstReviewContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityReviewListingBinding bind(final View rootView) {
    // Tracks the current ID so the error path can name whichever lookup broke out.
    int id;
    missingId: {
      // findChildViewById searches all descendants of rootView, so a view nested at any depth is
      // found without first finding its container.
      id = R.id.toolbar;
      final View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      final ViewToolbarBinding toolbarBinding = ViewToolbarBinding.bind(toolbarBindingView);
      id = R.id.animator_view;
      final ViewAnimator animatorView = ViewBindings.findChildViewById(rootView, id);
      if (animatorView == null) {
        break missingId;
      }
      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorBindingView = ViewBindings.findChildViewById(rootView, id);
      if (errorBindingView == null) {
        break missingId;
      }
      final ViewErrorMigrationBinding errorBinding = ViewErrorMigrationBinding.bind(errorBindingView);
      id = R.id.container_adverts;
      final FrameLayout containerAdverts = ViewBindings.findChildViewById(rootView, id);
      if (containerAdverts == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.recycler;
      final ScrollRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = R.id.fab_buttons;
      final View fabButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (fabButtonsView == null) {
        break missingId;
      }
      final ViewFabButtonsBinding fabButtons = ViewFabButtonsBinding.bind(fabButtonsView);
      id = R.id.create_first_review_container;
      final FrameLayout createFirstReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (createFirstReviewContainer == null) {
        break missingId;
      }
      // Requires rootView to be a LinearLayout; the nested bindings were already built above.
      return new ActivityReviewListingBinding((LinearLayout) rootView, toolbarBinding, animatorView, progress, errorBinding, containerAdverts, swipeRefresh, recycler, fabButtons, createFirstReviewContainer);
    }
    // Example: if every view but fab_buttons is present, the lookups pass recycler, id becomes
    // R.id.fab_buttons, the null check breaks out, and that resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
