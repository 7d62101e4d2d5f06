/*
 * Binds the retry error layout, which has a message text and a retry button inside a
 * NestedScrollView. bind looks up the two children in order. If either is absent, it throws a
 * NullPointerException with that id's resource name.
 */
package by.dorrinix.ab.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import by.dorrinix.advert.R;

/**
 * View binding of layout/view_retry_error.xml.
 */
public final class ViewRetryErrorBinding implements ViewBinding {
  public final NestedScrollView root;

  public final TextView errorMessage;

  public final Button buttonRetry;

  public ViewRetryErrorBinding(final NestedScrollView root,
      final TextView errorMessage,
      final Button buttonRetry) {
    this.root = root;
    this.errorMessage = errorMessage;
    this.buttonRetry = buttonRetry;
  }

  @Override
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Finds the views in layout order; the first missing one is named in the NullPointerException.
   */
  public static ViewRetryErrorBinding bind(final View rootView) {
    int id;
    // A failed lookup breaks out of the block with id set to the failing view, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.error_message;
      final TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      id = R.id.button_retry;
      final Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }
      // Reached only when both children were found; the root must also be a NestedScrollView.
      return new ViewRetryErrorBinding((NestedScrollView) rootView, errorMessage, buttonRetry);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
