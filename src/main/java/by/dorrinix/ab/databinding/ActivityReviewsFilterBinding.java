/*
 * Holds typed views of the activity_reviews_filter layout: an included toolbar and an included
 * error block, each bound through its own class, plus a reviews count text with a content loading
 * progress bar, a clear button and a divider. inflate builds the tree and passes the root to bind,
 * which finds six children by ID in order and throws for the first missing one.
 */
package by.dorrinix.ab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ErrorBinding;
import app.binding.ToolbarBinding;
import by.dorrinix.advert.R;

/**
 * View binding of layout/activity_reviews_filter.xml.
 */
public final class ActivityReviewsFilterBinding implements ViewBinding {
  public final LinearLayout root;

  public final ToolbarBinding toolbar;

  public final TextView reviewsCount;

  public final ContentLoadingProgressBar countProgress;

  public final Button buttonClear;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  public final ErrorBinding error;

  public ActivityReviewsFilterBinding(final LinearLayout root,
      final ToolbarBinding toolbar,
      final TextView reviewsCount,
      final ContentLoadingProgressBar countProgress,
      final Button buttonClear,
      final View divider,
      final ErrorBinding error) {
    this.root = root;
    this.toolbar = toolbar;
    this.reviewsCount = reviewsCount;
    this.countProgress = countProgress;
    this.buttonClear = buttonClear;
    this.divider = divider;
    this.error = error;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ActivityReviewsFilterBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewsFilterBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so this returns the layout root; when attaching, the parent still
    // supplies layout params here and is joined below.
    final View root = inflater.inflate(R.layout.activity_reviews_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ActivityReviewsFilterBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      final View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is bound at once, before the remaining lookups run.
      final ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      id = R.id.reviews_count;
      final TextView reviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewsCount == null) {
        break missingId;
      }
      id = R.id.count_progress;
      final ContentLoadingProgressBar countProgress = ViewBindings.findChildViewById(rootView, id);
      if (countProgress == null) {
        break missingId;
      }
      id = R.id.button_clear;
      final Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }
      // The divider is required too; a layout without it fails here even though it is only a plain
      // View.
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.error;
      final View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      final ErrorBinding error = ErrorBinding.bind(errorView);
      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ActivityReviewsFilterBinding((LinearLayout) rootView, toolbar, reviewsCount, countProgress, buttonClear, divider, error);
    }
    // Example: if reviews_count is absent, id holds R.id.reviews_count and getResourceName turns
    // it into the package:id/name form used in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
