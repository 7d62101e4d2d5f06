/*
 * Wraps a detail screen's error layout: a scrolling root, a text for the failure and a retry
 * button. bind checks for detail_error first and retry_btn second, then builds the binding; a
 * caller that already holds the views can use the constructor directly.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_error_detail.xml.
 */
public final class ViewErrorDetailBinding implements ViewBinding {
  public final NestedScrollView root;

  public final TextView detailError;

  public final Button retryButton;

  public ViewErrorDetailBinding(final NestedScrollView root,
      final TextView detailError,
      final Button retryButton) {
    this.root = root;
    this.detailError = detailError;
    this.retryButton = retryButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewErrorDetailBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.detail_error;
      final TextView detailError = ViewBindings.findChildViewById(rootView, id);
      if (detailError == null) {
        break missingId;
      }
      id = R.id.retry_btn;
      final Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }
      // The root is cast rather than checked, so a root that is not a NestedScrollView fails with
      // ClassCastException instead of the missing-view message.
      return new ViewErrorDetailBinding((NestedScrollView) rootView, detailError, retryButton);
    }
    // getResourceName gives the package-qualified name, of the form package:id/entry.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
